/*
 * A no-op item callback: invoking it with any notification does nothing.
 */
package com.app.adTranquilityPro.notificationblocker.ui.list

import com.app.adTranquilityPro.notificationblocker.ui.list.data.NotificationItem

object EmptyItemAction : (NotificationItem) -> Unit {
    override fun invoke(notification: NotificationItem) {}
}
