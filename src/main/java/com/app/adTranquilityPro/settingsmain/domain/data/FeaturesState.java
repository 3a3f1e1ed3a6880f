/*
 * Immutable value holding two on/off flags, one for the VPN setting and one for the push blocker
 * setting. Equality, hashing and the text form are all built from both fields.
 */
package com.app.adTranquilityPro.settingsmain.domain.data;

public final class FeaturesState {

    public final boolean isVpnSettingEnabled;
    public final boolean isPushBlockerSettingEnabled;

    public FeaturesState(boolean isVpnSettingEnabled, boolean isPushBlockerSettingEnabled) {
        this.isVpnSettingEnabled = isVpnSettingEnabled;
        this.isPushBlockerSettingEnabled = isPushBlockerSettingEnabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof FeaturesState)) {
            return false;
        }

        FeaturesState rhs = (FeaturesState) other;
        if (isVpnSettingEnabled != rhs.isVpnSettingEnabled) {
            return false;
        }

        if (isPushBlockerSettingEnabled != rhs.isPushBlockerSettingEnabled) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. So (true, false) hashes to 1231
        // * 31 + 1237 = 39398, and (false, true) hashes to 1237 * 31 + 1231 = 39578; swapping the
        // flags changes the hash.
        int hashCode = Boolean.hashCode(isVpnSettingEnabled);
        hashCode = hashCode * 31 + Boolean.hashCode(isPushBlockerSettingEnabled);
        return hashCode;
    }

    @Override
    public String toString() {
        return "FeaturesState(" +
            "isVpnSettingEnabled=" + isVpnSettingEnabled + ", " +
            "isPushBlockerSettingEnabled=" + isPushBlockerSettingEnabled + ')';
    }
}
