// Stand-in for the OpenVPN engine's profile store (ics-openvpn, not on Maven): keeps the profiles
// of the running app in memory (a new application, e.g. the next test, starts with none) and the
// profile last connected.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import de.blinkt.openvpn.VpnProfile;

public class ProfileManager {
    private static final String TAG = "ProfileManager";
    private static ProfileManager instance;

    private final Context appContext;
    private final Map<String, VpnProfile> profiles = new LinkedHashMap<>();
    private VpnProfile lastConnectedVpn;

    private ProfileManager(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized ProfileManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The real manager is built once and loads the saved profiles; this one starts empty
        // whenever the application context changes.
        if (instance == null || instance.appContext != app) {
            instance = new ProfileManager(app);
        }
        return instance;
    }

    public static VpnProfile get(Context context, String profileUUID) {
        ProfileManager pm = getInstance(context);
        synchronized (pm) {
            return profileUUID == null ? null : pm.profiles.get(profileUUID.toLowerCase(java.util.Locale.ENGLISH));
        }
    }

    public static void setConnectedVpnProfile(Context context, VpnProfile connectedProfile) {
        ProfileManager pm = getInstance(context);
        synchronized (pm) {
            // This is kept in memory only; the real manager also saves the profile's UUID in
            // preferences, so it survives a restart.
            pm.lastConnectedVpn = connectedProfile;
        }
        Log.i(TAG, "connected profile: " + connectedProfile);
    }

    public static synchronized VpnProfile getLastConnectedVpn() {
        return instance == null ? null : instance.lastConnectedVpn;
    }

    /** Saving keeps the profile (by its UUID) in this in-memory store; nothing is written. */
    public static void saveProfile(Context context, VpnProfile profile) {
        getInstance(context).addProfile(profile);
    }

    public synchronized VpnProfile getProfileByName(String name) {
        for (VpnProfile profile : profiles.values()) {
            if (profile.getName() != null && profile.getName().equals(name)) {
                return profile;
            }
        }
        return null;
    }

    public synchronized void addProfile(VpnProfile profile) {
        profiles.put(profile.getUUIDString(), profile);
        Log.i(TAG, "profile " + profile.getName() + " (" + profile.getUUIDString() + ")");
    }

    /** The list is the in-memory store itself; nothing is written. */
    public synchronized void saveProfileList(Context context) {
        Log.i(TAG, "profile list: " + profiles.values());
    }

    public synchronized void clearAllProfiles(Context context) {
        profiles.clear();
        lastConnectedVpn = null;
        Log.i(TAG, "all profiles cleared");
    }
}
