package com.app.adTranquilityPro.app.ui.splash;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.app.adTranquilityPro.analytics.domain.AnalyticsDefaults;
import com.app.adTranquilityPro.app.repository.AppRepository;
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor;

/**
 * Holds the repository, subscriptions and context used to resolve the splash state. The analytics
 * argument is accepted but not kept.
 */
public final class SplashViewModel extends ViewModel {
    public final AppRepository repository;
    public final SubscriptionInteractor subscriptions;
    public final Context context;

    public SplashViewModel(AppRepository appRepository, SubscriptionInteractor subscriptionInteractor, Context context, AnalyticsDefaults analyticsDefaults) {
        this.repository = appRepository;
        this.subscriptions = subscriptionInteractor;
        this.context = context;
    }

    /**
     * The splash route: without a stored e-mail the user signs in (a new user has no token
     * either; one with a token left over must log in again), a signed-in user without
     * notification-listener access needs the instructions, everyone else goes to the main screen.
     */
    public final SplashState getSplashState() {
        if (repository.preferencesHolder.getUserEmail().isEmpty()) {
            return repository.getToken().isEmpty() ? SignedOutState.INSTANCE : LoginRequiredState.INSTANCE;
        }
        if (!androidx.work.impl.model.f.E(context)) {
            return InstructionsNeededState.INSTANCE;
        }
        return MainReadyState.INSTANCE;
    }
}
