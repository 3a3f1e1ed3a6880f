/*
 * Singleton splash state that sends the user to the instruction screen.
 */
package com.app.adTranquilityPro.app.ui.splash;

public final class InstructionsNeededState extends SplashState {
    public static final InstructionsNeededState INSTANCE = new InstructionsNeededState();
}
