// Stand-in for the OpenVPN engine's status and log hub (ics-openvpn, not on Maven): keeps the log
// lines in memory (the last 1000) and hands each to the registered log listeners.
package de.blinkt.openvpn.core;

import android.util.Log;

import java.io.File;
import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VpnStatus {
    private static final int MAX_LOG = 1000;
    private static final ArrayDeque<LogItem> logbuffer = new ArrayDeque<>();
    private static final List<LogListener> logListeners = new CopyOnWriteArrayList<>();
    private static File logCacheDir;

    public interface LogListener {
        void newLog(LogItem logItem);
    }

    /**
     * Called once at the app's start. A different cache dir means a new run of the app (here: the
     * next test), which starts with an empty log and no listeners, as a new process would.
     */
    public static synchronized void initLogCache(File cacheDir) {
        // Nothing is written to disk here, unlike ics-openvpn, whose initLogCache keeps the log in
        // a file under cacheDir so that a later run can read it back.
        if (!cacheDir.equals(logCacheDir)) {
            logCacheDir = cacheDir;
            logbuffer.clear();
            logListeners.clear();
        }
    }

    public static void addLogListener(LogListener listener) {
        logListeners.add(listener);
    }

    public static void logInfo(String message) {
        LogItem item = new LogItem(message);
        synchronized (VpnStatus.class) {
            logbuffer.addLast(item);
            if (logbuffer.size() > MAX_LOG) {
                logbuffer.removeFirst();
            }
        }
        Log.i("VpnStatus", message);
        for (LogListener listener : logListeners) {
            listener.newLog(item);
        }
    }

    public static synchronized LogItem[] getlogbuffer() {
        return logbuffer.toArray(new LogItem[0]);
    }
}
