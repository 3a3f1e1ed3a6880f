/*
 * Watches list scrolling and reports when the first visible row, if it is a divider, crosses a
 * vertical offset. The offset is read from offsetProvider on every scroll event. When scrolling
 * down with that divider at or above the offset, onItemPassedDown gets its position. Otherwise,
 * with the divider at or below the offset, onItemPassedUp gets it.
 */
package com.app.adTranquilityPro.notificationblocker.ui.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.internal.model.m0;

public final class NotificationScrollListener extends RecyclerView.OnScrollListener {
    public final kotlin.jvm.functions.Function0 offsetProvider;
    public final int viewType;
    public final kotlin.jvm.functions.Function1 onItemPassedDown;
    public final kotlin.jvm.functions.Function1 onItemPassedUp;

    public NotificationScrollListener(kotlin.jvm.functions.Function0 aVar, kotlin.jvm.functions.Function1 lVar, kotlin.jvm.functions.Function1 lVar2) {
        this.offsetProvider = aVar;
        // Fixed at 1, the type NotificationsAdapter gives every non-notification row, so only
        // dividers trigger the callbacks.
        this.viewType = 1;
        this.onItemPassedDown = lVar;
        this.onItemPassedUp = lVar2;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        m0.q(recyclerView, "recyclerView");
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = null;
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        }
        int position = linearLayoutManager != null ? linearLayoutManager.findFirstVisibleItemPosition() : -1;
        RecyclerView.ViewHolder c1VarI = recyclerView.findViewHolderForLayoutPosition(position);
        if (c1VarI == null || c1VarI.getItemViewType() != this.viewType) {
            return;
        }
        int[] iArr = new int[2];
        c1VarI.itemView.getLocationInWindow(iArr);
        int y = iArr[1];
        float fFloatValue = ((Number) this.offsetProvider.invoke()).floatValue();
        // A dy of 0 takes the up branch. With an offset of 300, a divider at y 280 and dy 12
        // passes down, while one at y 320 and dy -12 passes up.
        if (i2 > 0) {
            if (y <= fFloatValue) {
                this.onItemPassedDown.invoke(position);
            }
        } else if (y >= fFloatValue) {
            this.onItemPassedUp.invoke(position);
        }
    }
}
