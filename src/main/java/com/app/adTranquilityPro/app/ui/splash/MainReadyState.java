/*
 * Singleton splash state that sends the user to the main screen.
 */
package com.app.adTranquilityPro.app.ui.splash;

public final class MainReadyState extends SplashState {
    public static final MainReadyState INSTANCE = new MainReadyState();
}
