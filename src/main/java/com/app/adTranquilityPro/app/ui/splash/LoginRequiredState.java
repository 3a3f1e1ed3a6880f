/*
 * Singleton splash state that sends the user to the authorization screen.
 */
package com.app.adTranquilityPro.app.ui.splash;

public final class LoginRequiredState extends SplashState {
    public static final LoginRequiredState INSTANCE = new LoginRequiredState();
}
