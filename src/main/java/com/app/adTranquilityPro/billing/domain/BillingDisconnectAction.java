/*
 * One Rx Action with two jobs, chosen by type. Type 0 restarts the billing connection, with the
 * client as state listener, after the reconnect timer fires. Any other type publishes
 * SuccessResult(true) on purchaseSubject once purchase verification completes.
 */
package com.app.adTranquilityPro.billing.domain;

import com.google.firebase.crashlytics.internal.model.m0;

public final class BillingDisconnectAction implements io.reactivex.rxjava3.functions.Action {
    public final int type;
    public final AppBillingClient client;

    public BillingDisconnectAction(AppBillingClient client, int type) {
        this.type = type;
        this.client = client;
    }

    @Override
    public final void run() {
        int type = this.type;
        AppBillingClient client = this.client;
        // The timer completes on the computation scheduler, so startConnection is called from that
        // thread.
        switch (type) {
            case 0:
                m0.q(client, "this$0");
                com.android.billingclient.api.BillingClient billingClient = client.billingClient;
                if (billingClient != null) {
                    billingClient.startConnection(client);
                }
                break;
            default:
                m0.q(client, "this$0");
                SuccessResult successResult = new SuccessResult(true);
                client.purchaseSubject.onNext(successResult);
                break;
        }
    }
}
