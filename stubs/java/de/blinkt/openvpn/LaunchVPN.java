// Stand-in for the OpenVPN engine's launch activity (ics-openvpn, not on Maven): looks up the
// profile named in its extras, asks the in-process StandInEngine to start it and finishes. No
// tunnel is opened, so no VPN permission is asked for.
package de.blinkt.openvpn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.StandInEngine;

public class LaunchVPN extends Activity {
    public static final String EXTRA_KEY = "de.blinkt.openvpn.shortcutProfileUUID";
    public static final String EXTRA_NAME = "de.blinkt.openvpn.shortcutProfileName";
    public static final String EXTRA_HIDELOG = "de.blinkt.openvpn.showNoLogWindow";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (Intent.ACTION_MAIN.equals(intent.getAction())) {
            String uuid = intent.getStringExtra(EXTRA_KEY);
            String name = intent.getStringExtra(EXTRA_NAME);
            VpnProfile profile = uuid != null ? ProfileManager.get(this, uuid) : null;
            if (profile == null && name != null) {
                profile = ProfileManager.getInstance(this).getProfileByName(name);
            }
            Log.i("LaunchVPN", "launch " + (profile != null ? profile.getName() : "unknown profile " + uuid + "/" + name));
            // Here an unknown profile still reaches the engine, which reports NOPROCESS; the real
            // activity logs an error and finishes without starting anything.
            StandInEngine.start(this, profile != null ? profile.getUUIDString() : uuid);
        }
        finish();
    }
}
