/*
 * Holds the notification module's dimension ids as constants, each copied from the app's generated
 * R class, so the module can use them without referring to R itself.
 */
package com.garleria.notificationmodule;

import com.app.AdTranquilityPro.R;

// Dimension resource ids of the notification module: the app's own dimens.
public final class DimenIds {
    /**
     * The private constructor keeps the class from being instantiated; it only holds constants.
     */
    private DimenIds() {
    }

    /** The widest a notification's large icon may be. */
    public static final int max_notification_icon_width = R.dimen.max_notification_icon_width;
    /** The tallest a notification's large icon may be. */
    public static final int max_notification_icon_height = R.dimen.max_notification_icon_height;
}
