// Stand-in for the OpenVPN engine's external API service (ics-openvpn, not on Maven): answers the
// app's bind with the IOpenVPNAPIService Stub and hands each call to the in-process StandInEngine,
// which reports the states an OpenVPN engine reports but opens no tunnel.
package de.blinkt.openvpn.api;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import de.blinkt.openvpn.core.StandInEngine;

public class ExternalOpenVPNService extends Service {
    private final IOpenVPNAPIService.Stub binder = new IOpenVPNAPIService.Stub() {
        @Override
        public void startProfile(String profileUUID) {
            // There is no caller check here; the real service first verifies that the calling app
            // was allowed, and throws otherwise.
            StandInEngine.start(ExternalOpenVPNService.this, profileUUID);
        }

        @Override
        public void disconnect() {
            StandInEngine.disconnect(ExternalOpenVPNService.this);
        }

        @Override
        public void registerStatusCallback(IOpenVPNStatusCallback cb) {
            StandInEngine.register(ExternalOpenVPNService.this, cb);
        }

        @Override
        public void unregisterStatusCallback(IOpenVPNStatusCallback cb) {
            StandInEngine.unregister(ExternalOpenVPNService.this, cb);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
