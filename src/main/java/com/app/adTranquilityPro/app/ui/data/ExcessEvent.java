/*
 * Field-less UI event with one shared instance; compare it by identity with INSTANCE.
 */
package com.app.adTranquilityPro.app.ui.data;

public final class ExcessEvent extends UiEvent {
    public static final ExcessEvent INSTANCE = new ExcessEvent();
}
