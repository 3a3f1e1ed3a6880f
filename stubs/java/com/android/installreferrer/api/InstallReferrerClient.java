// Stand-in for the Play Install Referrer client, which can't run here: the app is not installed
// from a store, so startConnection answers FEATURE_NOT_SUPPORTED (on the main thread) and the
// client never becomes ready; getInstallReferrer then fails as the real one does when not
// connected.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

public abstract class InstallReferrerClient {
    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract void startConnection(InstallReferrerStateListener listener);

    public abstract void endConnection();

    public abstract ReferrerDetails getInstallReferrer() throws RemoteException;

    public @interface InstallReferrerResponse {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int SERVICE_UNAVAILABLE = 1;
        int FEATURE_NOT_SUPPORTED = 2;
        int DEVELOPER_ERROR = 3;
        int PERMISSION_ERROR = 4;
    }

    public static final class Builder {
        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        public InstallReferrerClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            return new NoStoreClient();
        }
    }

    private static final class NoStoreClient extends InstallReferrerClient {
        private static final String TAG = "InstallReferrerClient";

        @Override
        public void startConnection(InstallReferrerStateListener listener) {
            Log.i(TAG, "not installed from a store here: FEATURE_NOT_SUPPORTED");
            // The answer comes on a later turn of the main loop, not inside startConnection. This
            // client never calls onInstallReferrerServiceDisconnected, while the real one calls it
            // when its service connection drops.
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onInstallReferrerSetupFinished(InstallReferrerResponse.FEATURE_NOT_SUPPORTED));
        }

        @Override
        public void endConnection() {
            Log.i(TAG, "endConnection");
        }

        @Override
        public ReferrerDetails getInstallReferrer() throws RemoteException {
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }
    }
}
