/*
 * Field-less screen state, not a UiEvent, with one shared instance to compare against.
 */
package com.app.adTranquilityPro.app.ui.data;


public final class NoneEvent extends MainScreenState {
    public static final NoneEvent INSTANCE = new NoneEvent();
}
