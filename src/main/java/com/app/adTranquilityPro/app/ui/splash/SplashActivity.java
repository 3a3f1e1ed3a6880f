package com.app.adTranquilityPro.app.ui.splash;

import android.os.Bundle;

import androidx.recyclerview.widget.l0;

import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.analytics.domain.ErrorLogConsumer;
import com.app.adTranquilityPro.app.ui.BaseActivity;
import com.app.adTranquilityPro.app.ui.main.ViewModelResolver;
import com.google.firebase.crashlytics.internal.model.f0;
import com.google.firebase.crashlytics.internal.model.m0;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.s;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.operators.single.i;
import io.reactivex.rxjava3.internal.operators.single.m;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class SplashActivity extends BaseActivity {
    public final Lazy viewModel = f0.K(LazyThreadSafetyMode.NONE, new ViewModelResolver(this, null, null, null, 1));

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // Starts empty so the action passed on is never null, whichever source supplies it.
        String action = "";
        Bundle extras = getIntent().getExtras();
        // The "action" extra is read from the extras bundle first; if the bundle is missing or has
        // no such key, the intent's own string extra is tried. If both are null, the empty string
        // is used.
        if (extras == null || (action = extras.getString("action")) == null) {
            action = getIntent().getStringExtra("action");
        }
        if (action == null) {
            action = "";
        }
        observeState(action);
    }

    /**
     * Subscribes once to the view model's splash state and routes the result through
     * MultiActionConsumer kind 0. Errors go to the logger and are not rethrown.
     */
    private final void observeState(String action) {
        SplashViewModel viewModel = (SplashViewModel) this.viewModel.getValue();
        // Resolve the splash state after a timer, then deliver it on the main thread
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler timerScheduler = io.reactivex.rxjava3.schedulers.e.b;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(timerScheduler, "scheduler is null");
        // Emits once after the given delay on the timer scheduler; the mapper then turns that tick
        // into a SplashState from the view model.
        m timer = new m(unit, timerScheduler);
        l0 stateMapper = new l0(0, viewModel);
        i state = new io.reactivex.rxjava3.internal.operators.single.f(timer, stateMapper, 1)
                .e(io.reactivex.rxjava3.schedulers.e.c);
        Scheduler mainThread = io.reactivex.rxjava3.android.schedulers.c.a();
        // Delivery is switched to the Android main thread because the consumer starts activities
        // and finishes this one.
        s observedState = new i(state, mainThread, 0);
        MultiActionConsumer onState = new MultiActionConsumer(this, DEFAULT_INDEX, action);
        timber.log.a logger = timber.log.c.a;
        ErrorLogConsumer onError = new ErrorLogConsumer(logger, 17);
        io.reactivex.rxjava3.internal.observers.d observer =
                new io.reactivex.rxjava3.internal.observers.d(onState, onError);
        observedState.a(observer);
        // The subscription is added to the activity's CompositeDisposable so it can be disposed
        // with the activity. If the field is still null, this throws instead of leaking the
        // observer.
        CompositeDisposable compositeDisposable = this.compositeDisposable;
        if (compositeDisposable == null) {
            m0.b0("compositeDisposable");
            throw null;
        }
        compositeDisposable.a(observer);
    }
}
