/*
 * Maps a subscription status string to a localized label taken from the app's string resources.
 * The match ignores case, and several spellings fall on one label: "trial" and "trialing" give the
 * trial text, both spellings of cancelled give the same text, and four ended states give the
 * inactive text. Any status the switch does not list comes back unchanged, so an unfamiliar status
 * still shows up in the UI as raw text.
 */
package com.google.android.gms.common.internal;

import android.content.Context;

import com.app.AdTranquilityPro.R;

import java.util.Locale;

/**
 * The minified build's name for an app helper (no Play services code): the support chatbot's
 * status formatter, which shows a Play or Stripe subscription status ("active", "trialing",
 * "past_due", "canceled", "paused", ...) in the user's language.
 */
public final class l {
    /** The localized text of a subscription status; an unknown status is shown as it came. */
    public final String f(Context context, String status) {
        // Lowercasing with Locale.ROOT keeps the match the same under every device language. For
        // example, "ACTIVE" matches "active" even where a Turkish locale would map "I"
        // differently. A null status throws NullPointerException here, and the default branch
        // returns the caller's original casing, not the lowercased value.
        switch (status.toLowerCase(Locale.ROOT)) {
            case "active":
                return context.getString(R.string.subscription_active);
            case "trial":
            case "trialing":
                return context.getString(R.string.subscription_trial);
            case "past_due":
                return context.getString(R.string.subscription_past_due);
            case "canceled":
            case "cancelled":
                return context.getString(R.string.subscription_cancelled);
            case "paused":
                return context.getString(R.string.subscription_paused);
            case "inactive":
            case "expired":
            case "incomplete_expired":
            case "unpaid":
                return context.getString(R.string.subscription_inactive);
            default:
                return status;
        }
    }
}
