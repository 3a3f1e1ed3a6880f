// Stand-in for the OpenVPN engine's log line (ics-openvpn, not on Maven): a message and its time.
package de.blinkt.openvpn.core;

import android.content.Context;

public class LogItem {
    private final String message;
    private final long logtime = System.currentTimeMillis();

    LogItem(String message) {
        this.message = message;
    }

    public String getString(Context context) {
        return message;
    }

    public long getLogtime() {
        return logtime;
    }

    @Override
    public String toString() {
        return message;
    }
}
