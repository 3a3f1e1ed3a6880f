// Stand-in for the OpenVPN engine's server connection (ics-openvpn, not on Maven).
package de.blinkt.openvpn.core;

public class Connection {
    /**
     * Empty here; the real class starts with a placeholder host.
     */
    public String mServerName = "";
    public String mServerPort = "1194";
    public boolean mUseUdp = true;
}
