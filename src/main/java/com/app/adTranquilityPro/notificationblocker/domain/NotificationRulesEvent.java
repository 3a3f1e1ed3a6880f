/*
 * A closed event hierarchy: the private constructor means only nested classes can extend it.
 * CTA_ENABLED_CHANGE carries one flag with value equality, so two events with the same flag
 * compare equal and hash alike.
 */
package com.app.adTranquilityPro.notificationblocker.domain;

/**
 * Events about the blocking rules, published on the app's event bus; the listener service gets the
 * same values through its broadcasts ("action_cta_enabled", "action_words_updated").
 */
public abstract class NotificationRulesEvent {
    /**
     * Private, so subclasses can only be nested here, which keeps the set of event kinds fixed.
     */
    private NotificationRulesEvent() {
    }

    /** The call-to-action setting changed; enabled is the stored value. */
    public static final class CTA_ENABLED_CHANGE extends NotificationRulesEvent {
        public final boolean enabled;

        public CTA_ENABLED_CHANGE(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public boolean equals(Object other) {
            // Two events are equal when both are this type with the same flag. The instanceof test
            // also rejects null.
            return other instanceof CTA_ENABLED_CHANGE && ((CTA_ENABLED_CHANGE) other).enabled == enabled;
        }

        @Override
        public int hashCode() {
            // Consistent with equals: true and false always hash to two fixed, distinct values.
            return Boolean.hashCode(enabled);
        }

        @Override
        public String toString() {
            return "CTA_ENABLED_CHANGE(enabled=" + enabled + ")";
        }
    }
}
