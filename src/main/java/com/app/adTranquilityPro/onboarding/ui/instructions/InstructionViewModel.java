/*
 * Backs the instruction screen with subscription state and a tutorial-video flag, both read
 * through the subscription interactor's storage. It starts push message registration in the view
 * model scope as soon as it is constructed.
 */
package com.app.adTranquilityPro.onboarding.ui.instructions;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.app.adTranquilityPro.pushmessages.domain.PushTokenUseCase;
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor;
import androidx.lifecycle.ViewModelKt;

public final class InstructionViewModel extends ViewModel {

    private final SubscriptionInteractor subscriptionManager;

    public InstructionViewModel(PushTokenUseCase pushTokenUseCase, SubscriptionInteractor subscriptionManager) {
        this.subscriptionManager = subscriptionManager;

        // Starts at once with the default start mode. The job belongs to viewModelScope, so it is
        // cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PushMessageRegistrationCoroutine(pushTokenUseCase).invokeSuspend(continuation));
    }

    public final boolean isSubscriptionActive() {
        return subscriptionManager.subscriptionStorage.getSubscriptionState().isActive();
    }

    public final void markVideoSeen() {
        SharedPreferences preferences = subscriptionManager.subscriptionStorage.preferences;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("seen_video", true);
        // commit writes synchronously on the calling thread, so isVideoSeen returns true
        // immediately after this call. Nothing in this class ever resets the flag to false.
        editor.commit();
    }

    /** Whether the tutorial video was seen (or skipped) once, as markVideoSeen records it. */
    public final boolean isVideoSeen() {
        return subscriptionManager.subscriptionStorage.preferences.getBoolean("seen_video", false);
    }

    /** The subscription interactor, under the name InstructionActivity reads. */
    public final SubscriptionInteractor getRepository() {
        return subscriptionManager;
    }
}
