/*
 * Abstract pair of string resource ids, one message and one title per warning.
 */
package com.app.adTranquilityPro.app.ui.views;

public abstract class WarningTexts {
    public abstract int getMessageRes();

    public abstract int getTitleRes();
}
