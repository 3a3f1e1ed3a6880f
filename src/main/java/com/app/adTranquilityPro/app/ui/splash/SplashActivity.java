/*
 * Shows the splash layout and reads an "action" string from the launch intent. After a fixed delay
 * it asks the view model for a SplashState. The state is delivered on the main thread to a kind-0
 * MultiActionConsumer, which navigates based on it. The subscription is added to the inherited
 * compositeDisposable.
 */
package com.app.adTranquilityPro.app.ui.splash;

import timber.log.Timber;
import android.os.Bundle;


import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.analytics.domain.ErrorLogConsumer;
import com.app.adTranquilityPro.app.ui.BaseActivity;
import com.app.adTranquilityPro.app.ui.main.ViewModelResolver;
import kotlin.LazyKt;
import com.google.firebase.crashlytics.internal.model.m0;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class SplashActivity extends BaseActivity {
    /**
     * NONE does no locking, so the Lazy is read only on the thread running onCreate. The
     * background lambda uses the local that was resolved from it.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelResolver(this, null, null, null, 1));

    /**
     * Passed as the consumer kind, and 0 selects the splash-state branch of MultiActionConsumer.
     */
    public static final int DEFAULT_INDEX = 0;
    /** The splash delay; the minified build folded its value away. */
    public static final long SPLASH_DELAY_MS = 1000L;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        String action = "";
        Bundle extras = getIntent().getExtras();
        // If neither lookup finds a string, the action falls back to "" below, so observeState
        // never receives null.
        if (extras == null || (action = extras.getString("action")) == null) {
            action = getIntent().getStringExtra("action");
        }
        if (action == null) {
            action = "";
        }
        observeState(action);
    }

    private final void observeState(String action) {
        SplashViewModel viewModel = (SplashViewModel) this.viewModel.getValue();
        // Resolve the splash state after a timer, then deliver it on the main thread
        MultiActionConsumer onState = new MultiActionConsumer(this, DEFAULT_INDEX, action);
        // The state is resolved only after SPLASH_DELAY_MS has passed. An error goes to
        // ErrorLogConsumer instead of onState, and in that case no navigation happens.
        io.reactivex.rxjava3.disposables.Disposable observer = io.reactivex.rxjava3.core.Single.timer(SPLASH_DELAY_MS, TimeUnit.MILLISECONDS)
                .map(tick -> viewModel.getSplashState()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(onState, new ErrorLogConsumer(Timber.Forest, 17));
        CompositeDisposable compositeDisposable = this.compositeDisposable;
        // If the container is unset, this ends in an exception instead of running the subscription
        // untracked.
        if (compositeDisposable == null) {
            m0.b0("compositeDisposable");
            throw null;
        }
        compositeDisposable.add(observer);
    }
}
