package com.app.adTranquilityPro.app.ui.debug;

import androidx.lifecycle.y0;

import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor;

/**
 * Holds the subscription interactor for the debug screen.
 */
public final class DebugMenuViewModel extends y0 {
    public final SubscriptionInteractor useCase;


    public DebugMenuViewModel(SubscriptionInteractor subscriptionInteractor) {
        this.useCase = subscriptionInteractor;
    }
}
