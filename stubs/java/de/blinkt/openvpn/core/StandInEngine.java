// The in-process engine of the OpenVPN stand-in (not part of ics-openvpn): what ExternalOpenVPNService
// and LaunchVPN hand their calls to. It opens no tunnel; starting a profile reports to every
// registered status callback the states an OpenVPN engine goes through up to CONNECTED, and
// disconnecting reports NOPROCESS. A profile it can't find (or one without a server) ends in
// NOPROCESS with the error as message. Each state is also logged through VpnStatus.
// Once connected it also sends the app's byte-count broadcast (zero bytes: no tunnel runs).
// ics-openvpn runs its API service in its own process (":openvpn"), so the app's status callback is
// a oneway binder call: in order, on a binder thread of the app, not its main thread; an exception
// it throws is logged and dropped.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.api.IOpenVPNStatusCallback;

public final class StandInEngine {
    private static final String TAG = "OpenVPNStandIn";
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final List<IOpenVPNStatusCallback> callbacks = new CopyOnWriteArrayList<>();
    /** The app's binder thread the status callbacks arrive on. */
    private static final ExecutorService binder = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "Binder:openvpn-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private static Context app;
    private static int generation;
    private static String uuid = "";
    private static String state = "NOPROCESS";
    private static String message = "";
    private static String level = ConnectionStatus.LEVEL_NOTCONNECTED.name();
    private static long connectedAt;

    /**
     * The byte-count broadcast the app's engine build sends (extras "in", "out", "connected" = the
     * time the connection came up, "save" = false once the connection has ended). No tunnel runs
     * here, so both byte counts are 0.
     */
    public static final String ACTION_BYTES_UPDATE = "com.app.adTranquilityPro.vpn.BYTES_UPDATE";

    private StandInEngine() {
    }

    /** A new application (here: the next test) meets an engine with no process and no callbacks. */
    private static void attach(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (application != app) {
            app = application;
            generation++;
            callbacks.clear();
            uuid = "";
            state = "NOPROCESS";
            message = "";
            level = ConnectionStatus.LEVEL_NOTCONNECTED.name();
            connectedAt = 0;
        }
    }

    /** Registers the callback and tells it the current state at once, as the real service does. */
    public static synchronized void register(Context context, IOpenVPNStatusCallback cb) {
        attach(context);
        if (!callbacks.contains(cb)) {
            callbacks.add(cb);
        }
        deliver(cb, uuid, state, message, level);
    }

    public static synchronized void unregister(Context context, IOpenVPNStatusCallback cb) {
        attach(context);
        callbacks.remove(cb);
    }

    public static synchronized void start(Context context, String profileUUID) {
        attach(context);
        int run = ++generation;
        VpnProfile profile = profileUUID == null ? null : ProfileManager.get(context, profileUUID);
        String id = profileUUID == null ? "" : profileUUID;
        if (!"NOPROCESS".equals(state)) {
            post(run, uuid, "NOPROCESS", "", ConnectionStatus.LEVEL_NOTCONNECTED);
        }
        if (profile == null) {
            post(run, id, "NOPROCESS", "No profile with UUID " + profileUUID, ConnectionStatus.LEVEL_NOTCONNECTED);
            return;
        }
        Connection server = profile.mConnections != null && profile.mConnections.length > 0 ? profile.mConnections[0] : null;
        if (server == null || server.mServerName == null || server.mServerName.isEmpty()) {
            post(run, id, "NOPROCESS", "Profile " + profile.getName() + " has no server", ConnectionStatus.LEVEL_NOTCONNECTED);
            return;
        }
        String proto = server.mUseUdp ? "udp" : "tcp";
        post(run, id, "VPN_GENERATE_CONFIG", "", ConnectionStatus.LEVEL_START);
        post(run, id, "WAIT", server.mServerName + ":" + server.mServerPort + " (" + proto + ")",
                ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        post(run, id, "AUTH", "", ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED);
        post(run, id, "GET_CONFIG", "", ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED);
        post(run, id, "ASSIGN_IP", "", ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED);
        post(run, id, "CONNECTED", "SUCCESS," + server.mServerName + "," + server.mServerPort,
                ConnectionStatus.LEVEL_CONNECTED);
    }

    public static synchronized void disconnect(Context context) {
        attach(context);
        int run = ++generation;
        post(run, uuid, "NOPROCESS", "", ConnectionStatus.LEVEL_NOTCONNECTED);
    }

    /** Steps on in order on the main thread (the engine's side); a later start or disconnect drops what is still queued. */
    private static void post(int run, String id, String newState, String newMessage, ConnectionStatus newLevel) {
        main.post(() -> {
            synchronized (StandInEngine.class) {
                if (run != generation) {
                    return;
                }
                uuid = id;
                state = newState;
                message = newMessage;
                level = newLevel.name();
                VpnStatus.logInfo(newState + " " + newMessage);
                if ("CONNECTED".equals(newState)) {
                    connectedAt = System.currentTimeMillis();
                    sendBytes(true);
                } else if ("NOPROCESS".equals(newState) && connectedAt > 0) {
                    sendBytes(false);
                    connectedAt = 0;
                }
                for (IOpenVPNStatusCallback cb : callbacks) {
                    deliver(cb, uuid, state, message, level);
                }
            }
        });
    }

    private static void sendBytes(boolean ongoing) {
        if (app == null) {
            return;
        }
        android.content.Intent intent = new android.content.Intent(ACTION_BYTES_UPDATE)
                .setPackage(app.getPackageName())
                .putExtra("in", 0L)
                .putExtra("out", 0L)
                .putExtra("connected", connectedAt)
                .putExtra("save", ongoing);
        app.sendBroadcast(intent);
    }

    private static void deliver(IOpenVPNStatusCallback cb, String id, String st, String msg, String lvl) {
        Context to = app;
        binder.execute(() -> {
            if (to != app) {
                return; // the app (here: the test) it was meant for has gone
            }
            try {
                cb.newStatus(id, st, msg, lvl);
            } catch (RemoteException e) {
                Log.w(TAG, "status callback gone; dropped", e);
                callbacks.remove(cb);
            } catch (RuntimeException e) {
                Log.w(TAG, "status callback threw; dropped, as a oneway binder call is", e);
            }
        });
    }
}
