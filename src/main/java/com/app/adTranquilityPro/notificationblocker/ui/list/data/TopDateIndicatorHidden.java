/*
 * Single shared instance meaning no date label shows at the top.
 */
package com.app.adTranquilityPro.notificationblocker.ui.list.data;

public final class TopDateIndicatorHidden extends TopDateIndicatorState {
    public static final TopDateIndicatorHidden INSTANCE = new TopDateIndicatorHidden();
}
