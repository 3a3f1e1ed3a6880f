package com.app.adTranquilityPro.notificationblocker.ui.list;

import androidx.activity.y;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.c1;
import androidx.recyclerview.widget.n0;
import androidx.recyclerview.widget.r0;

import com.app.adTranquilityPro.chatbot.ui.ToolbarTitleCallbackReference;
import com.google.firebase.crashlytics.internal.model.m0;

/**
 * Reports when the first visible divider row crosses a fixed window height, in each scroll
 * direction.
 */
public final class NotificationScrollListener extends r0 {
    public final kotlin.jvm.functions.a offsetProvider;
    public final int viewType;
    public final kotlin.jvm.functions.l onItemPassedDown;
    public final kotlin.jvm.functions.l onItemPassedUp;

    public NotificationScrollListener(y aVar, ToolbarTitleCallbackReference lVar, ToolbarTitleCallbackReference lVar2) {
        this.offsetProvider = aVar;
        this.viewType = 1;
        this.onItemPassedDown = lVar;
        this.onItemPassedUp = lVar2;
    }

    @Override
    public final void b(RecyclerView recyclerView, int i, int i2) {
        m0.q(recyclerView, "recyclerView");
        n0 layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = null;
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        }
        // -1 when the manager is not linear; the holder lookup then finds nothing and the listener
        // returns.
        int position = linearLayoutManager != null ? linearLayoutManager.Q0() : -1;
        c1 c1VarI = recyclerView.I(position, false);
        // Only rows of view type 1, dividers in the adapter, trigger the callbacks.
        if (c1VarI == null || c1VarI.f_2 != this.viewType) {
            return;
        }
        int[] iArr = new int[2];
        // Window coordinates let the row position be compared with a threshold measured outside
        // the list.
        c1VarI.a_3.getLocationInWindow(iArr);
        int y = iArr[1];
        float fFloatValue = ((Number) this.offsetProvider.c()).floatValue();
        // dy > 0 is scrolling down: fires once the row top reaches the threshold; scrolling up
        // fires once it is at or below it.
        if (i2 > 0) {
            if (y <= fFloatValue) {
                this.onItemPassedDown.b(position);
            }
        } else if (y >= fFloatValue) {
            this.onItemPassedUp.b(position);
        }
    }
}
