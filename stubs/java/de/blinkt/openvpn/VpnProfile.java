// Stand-in for the OpenVPN engine's profile (ics-openvpn, not on Maven): a name, a random UUID and
// the server connections.
package de.blinkt.openvpn;

import java.util.Locale;
import java.util.UUID;

import de.blinkt.openvpn.core.Connection;

public class VpnProfile {
    public String mName;
    /**
     * Empty here; the real profile starts with one default connection.
     */
    public Connection[] mConnections = new Connection[0];
    private final UUID mUuid = UUID.randomUUID();

    public VpnProfile(String name) {
        mName = name;
    }

    public String getUUIDString() {
        return mUuid.toString().toLowerCase(Locale.ENGLISH);
    }

    public String getName() {
        return mName;
    }

    @Override
    public String toString() {
        return mName;
    }
}
