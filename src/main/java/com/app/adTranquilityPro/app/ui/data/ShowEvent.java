/*
 * Field-less UI event with one shared instance; compare it by identity with INSTANCE.
 */
package com.app.adTranquilityPro.app.ui.data;

public final class ShowEvent extends UiEvent {
    public static final ShowEvent INSTANCE = new ShowEvent();
}
