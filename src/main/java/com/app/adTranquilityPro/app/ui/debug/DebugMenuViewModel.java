package com.app.adTranquilityPro.app.ui.debug;

import androidx.lifecycle.ViewModel;

import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor;

/**
 * Holds the subscription interactor for the debug screen.
 */
public final class DebugMenuViewModel extends ViewModel {
    public final SubscriptionInteractor useCase;


    public DebugMenuViewModel(SubscriptionInteractor subscriptionInteractor) {
        this.useCase = subscriptionInteractor;
    }

    /** The subscription check interval in minutes. */
    public final long getSubscriptionInterval() {
        return SubscriptionInteractor.intervalMinutes;
    }

    /** A new interval takes effect at once: the periodic check is scheduled again with it. */
    public final void setSubscriptionInterval(int minutes) {
        SubscriptionInteractor.intervalMinutes = minutes;
        useCase.scheduleSubscriptionCheck();
    }
}
