/*
 * When invoked, pushes a filter mode into the fragment's view model: mode 0 emits FilterMode.ADD
 * on filterModeSubject, and every other mode emits FilterMode.DELETE.
 */
package com.app.adTranquilityPro.settingsmain.ui.notificationfilter

class FilterStateAction(
    private val fragment: NotificationFilterFragment,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        dispatchState()
    }

    fun dispatchState() {
        when (this.mode) {
            0 -> {
                val viewModel = fragment.viewModel
                viewModel.filterModeSubject.onNext(FilterMode.ADD)
            }

            else -> {
                val viewModel = fragment.viewModel
                viewModel.filterModeSubject.onNext(FilterMode.DELETE)
            }
        }
    }
}
