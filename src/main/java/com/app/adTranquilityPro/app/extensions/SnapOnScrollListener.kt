/*
 * Compares the snap view's adapter position with the last one seen on each scroll callback and
 * calls back only on a change.
 */
package com.app.adTranquilityPro.app.extensions

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/** Reports the position a RecyclerView snaps to, each time it changes while scrolling. */
class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    private val onSnapPositionChange: (Int) -> Unit
) : RecyclerView.OnScrollListener() {
    /**
     * Starting at NO_POSITION means the first snap view found is always reported.
     */
    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager ?: return
        // Without a layout manager or a view to snap to, the callback is skipped and the stored
        // position kept.
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        if (position != snapPosition) {
            snapPosition = position
            onSnapPositionChange(position)
        }
    }
}
