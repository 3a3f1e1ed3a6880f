/*
 * Toggles one notification id within an enabled select mode and pushes the updated selection to
 * the view model as both a stored field and a subject emission.
 */
package com.app.adTranquilityPro.notificationblocker.ui.list

import com.app.adTranquilityPro.notificationblocker.ui.list.data.ListActionSecond
import com.app.adTranquilityPro.notificationblocker.ui.list.data.SelectMode
import com.app.adTranquilityPro.notificationblocker.ui.list.data.`SelectMode$Enabled`

class ToggleNotificationSelection(
    val viewModel: BlockLogViewModel,
    val notificationId: Long,
) : (`SelectMode$Enabled`) -> Unit {

    override fun invoke(selectMode: `SelectMode$Enabled`) {
        // The set is copied, so the passed mode's own set is never changed.
        val oldSelection = selectMode.selectedNotifications.toMutableSet()
        val contains = oldSelection.contains(notificationId)
        // Removing an id means not everything is selected, so the select-all state drops to
        // ListActionSecond.
        if (contains) {
            oldSelection.remove(notificationId)
            val unselected = ListActionSecond.INSTANCE
            viewModel.selectAllState = unselected
            viewModel.selectAllSubject.onNext(unselected)
        } else {
            oldSelection.add(notificationId)
        }

        // For example, {1, 2} toggled with id 2 yields a new Enabled holding {1}.
        val enabled = `SelectMode$Enabled`(oldSelection)
        viewModel.selectMode = enabled
        viewModel.selectModeSubject.onNext(enabled)
    }
}
