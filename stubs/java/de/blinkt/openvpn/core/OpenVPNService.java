// Stand-in for the OpenVPN engine's VPN service (ics-openvpn, not on Maven): logs the activity
// class its notification would open; it runs no tunnel (the states come from StandInEngine).
package de.blinkt.openvpn.core;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class OpenVPNService extends Service {
    public static void setNotificationActivityClass(Class<? extends Activity> activityClass) {
        // The class is only logged here; the real service keeps it for its notification.
        Log.i("OpenVPNService", "notification activity: " + activityClass.getName());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
