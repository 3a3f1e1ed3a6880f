// Stand-in for the OpenVPN engine's log line (ics-openvpn, not on Maven): a message.
package de.blinkt.openvpn.core;

import android.content.Context;

public class LogItem {
    private final String message;

    LogItem(String message) {
        this.message = message;
    }

    public String getString(Context context) {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
