// Stand-in for the OpenVPN engine's PRNG fixes (ics-openvpn, not on Maven).
package de.blinkt.openvpn.core;

public final class PRNGFixes {
    private PRNGFixes() {
    }

    /** No-op: the fixes patch the SecureRandom of old Android releases (4.1-4.3), which this app doesn't run on. */
    public static void apply() {
    }
}
