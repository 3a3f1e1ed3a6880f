/*
 * Gives activities one CompositeDisposable, created in onCreate and disposed in a final onDestroy
 * that subclasses cannot override.
 */
package com.app.adTranquilityPro.app.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.internal.model.m0;

public abstract class BaseActivity extends AppCompatActivity {

    public io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compositeDisposable = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        com.facebook.applinks.b.j(this);
        io.reactivex.rxjava3.disposables.CompositeDisposable disposable = compositeDisposable;
        // A null disposable means this class's onCreate never ran; m0.b0 is called, then throw
        // null raises a NullPointerException.
        if (disposable != null) {
            disposable.dispose();
        } else {
            m0.b0("compositeDisposable");
            throw null;
        }
    }
}
