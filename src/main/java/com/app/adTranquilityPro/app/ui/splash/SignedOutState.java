package com.app.adTranquilityPro.app.ui.splash;

/**
 * Singleton state that also routes to authorization.
 */
public final class SignedOutState extends SplashState {
    public static final SignedOutState INSTANCE = new SignedOutState();
}
