/*
 * Runnable that starts one install referrer lookup: it builds a client for the store picked by
 * type, passes it the provider's context, attaches a callback made from this task, and opens the
 * connection.
 */
package com.galdelia.android.params;

import android.util.Log;

import com.google.android.play.core.assetpacks.i1;
import com.google.firebase.crashlytics.internal.common.n;
import com.galdelia.android.params.referral.HuaweiReferrerClient;
import com.galdelia.android.params.referral.PlayStoreReferrerClient;

public final class ReferrerRequestTask implements Runnable {

    public final int type;
    public final ReferralParamsProvider provider;

    public ReferrerRequestTask(ReferralParamsProvider provider, int type) {
        this.type = type;
        this.provider = provider;
    }

    @Override
    public final void run() {
        // Only type 0 selects the Huawei App Gallery client; every other value, negative ones
        // included, falls to the Play Store branch.
        switch (type) {
            case 0:
                Log.d("AttributionParams", "Request Huawei App Gallery install referrer");
                HuaweiReferrerClient clientHuawei = new HuaweiReferrerClient(provider.context);
                // The callback is assigned before startConnection, so it is already attached when
                // the connection begins.
                clientHuawei.callback = new i1(this);
                clientHuawei.startConnection();
                return;
            default:
                Log.d("AttributionParams", "Request PlayStore install referrer");
                PlayStoreReferrerClient clientPlayStore = new PlayStoreReferrerClient(provider.context);
                clientPlayStore.callback = new n(this);
                clientPlayStore.startConnection();
                return;
        }
    }
}
