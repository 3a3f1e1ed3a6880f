/*
 * Applies view-model states to the block log activity's binding, and type chooses which stream it
 * consumes. 0 takes ListEvent values and sets the delete and edit icons. 1 takes ListAction values
 * and sets the select-all control and its radio icon. Any other value takes TopDateIndicatorState
 * and shows or hides the current date. accept casts its argument to that stream's type, so pairing
 * a type with the wrong stream fails with a ClassCastException.
 */
package com.app.adTranquilityPro.notificationblocker.ui.list;

import android.view.View;

import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.databinding.ActivityBlockLogBinding;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.ListActionThird;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.ListActionFirst;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.ListAction;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.ListEventThird;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.ListEventSecond;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.ListEvent;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.TopDateIndicatorHidden;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.TopDateIndicatorState;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.TopDateIndicatorState$Visible;
import com.google.firebase.crashlytics.internal.model.m0;

public final class HeaderVisibilityConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int type;
    public final ActivityBlockLogBinding binding;

    public HeaderVisibilityConsumer(ActivityBlockLogBinding activityBlockLogBinding, int i) {
        this.type = i;
        this.binding = activityBlockLogBinding;
    }

    @Override
    public final void accept(Object obj) {
        ActivityBlockLogBinding activityBlockLogBinding = this.binding;
        switch (this.type) {
            case 0:
                ListEvent actionState = (ListEvent) obj;
                View deleteView = activityBlockLogBinding.deleteNotificationsImageView;
                m0.p(deleteView, "deleteNotificationsImageView");
                // Visibility 0 is VISIBLE and 8 is GONE. ListEventThird shows only delete,
                // ListEventSecond shows only edit, and any other event hides both.
                deleteView.setVisibility(actionState instanceof ListEventThird ? 0 : 8);
                View editView = activityBlockLogBinding.editNotificationImageView;
                m0.p(editView, "editNotificationImageView");
                editView.setVisibility(actionState instanceof ListEventSecond ? 0 : 8);
                break;
            case 1:
                ListAction selectAllState = (ListAction) obj;
                View selectAllView = activityBlockLogBinding.selectAllNotificationsView;
                m0.p(selectAllView, "selectAllNotificationsView");
                // ListActionFirst hides the select-all view; any other state shows it, checked for
                // ListActionThird and unchecked otherwise.
                selectAllView.setVisibility(!(selectAllState instanceof ListActionFirst) ? 0 : 8);
                activityBlockLogBinding.selectAllNotificationsImageView.setImageResource(selectAllState instanceof ListActionThird ? R.drawable.ic_radio_button_checked : R.drawable.ic_radio_button_unchecked);
                break;
            default:
                TopDateIndicatorState topDateIndicatorState = (TopDateIndicatorState) obj;
                // A state that is neither Hidden nor Visible leaves the view unchanged.
                if (topDateIndicatorState instanceof TopDateIndicatorHidden) {
                    View textView = activityBlockLogBinding.currentDateTextView;
                    m0.p(textView, "currentDateTextView");
                    // INVISIBLE (4) rather than GONE keeps the date view in the layout, so its top
                    // stays available to BlockLogLayoutListener and the surrounding layout does
                    // not shift.
                    textView.setVisibility(4);
                } else if (topDateIndicatorState instanceof TopDateIndicatorState$Visible) {
                    View textView2 = activityBlockLogBinding.currentDateTextView;
                    m0.p(textView2, "currentDateTextView");
                    textView2.setVisibility(0);
                    String date = ((TopDateIndicatorState$Visible) topDateIndicatorState).getDate();
                    activityBlockLogBinding.currentDateTextView.setText(date);
                }
                break;
        }
    }
}
