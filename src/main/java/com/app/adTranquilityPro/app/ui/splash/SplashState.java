/*
 * Base type of the four singleton states that the splash screen routes on.
 */
package com.app.adTranquilityPro.app.ui.splash;

public abstract class SplashState {
}
