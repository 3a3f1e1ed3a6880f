// Stand-in for the OpenVPN engine's AIDL API (ics-openvpn, not on Maven): the interface and its
// Stub, in-process only (asInterface hands back the local implementation; there is no
// cross-process proxy here).
package de.blinkt.openvpn.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

/**
 * Only four of the real interface's methods exist here; getProfiles, startVPN and the others do
 * not.
 */
public interface IOpenVPNAPIService extends IInterface {
    void startProfile(String profileUUID) throws RemoteException;

    void disconnect() throws RemoteException;

    void registerStatusCallback(IOpenVPNStatusCallback cb) throws RemoteException;

    void unregisterStatusCallback(IOpenVPNStatusCallback cb) throws RemoteException;

    abstract class Stub extends Binder implements IOpenVPNAPIService {
        private static final String DESCRIPTOR = "de.blinkt.openvpn.api.IOpenVPNAPIService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IOpenVPNAPIService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IOpenVPNAPIService) {
                return (IOpenVPNAPIService) local;
            }
            Log.w("IOpenVPNAPIService", "not an in-process binder; no proxy in the stand-in");
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
