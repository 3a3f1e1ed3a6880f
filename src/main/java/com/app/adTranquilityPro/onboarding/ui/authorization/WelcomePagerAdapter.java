/*
 * Feeds a pager with three welcome pages that repeat in a cycle. The item count is
 * Integer.MAX_VALUE, each position maps to view type position % 3, and each type inflates its own
 * layout. The pages carry no data, so binding does nothing.
 */
package com.app.adTranquilityPro.onboarding.ui.authorization;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.app.AdTranquilityPro.R;
import com.google.firebase.crashlytics.internal.model.m0;

public final class WelcomePagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Override
    public int getItemCount() {
        // This many positions make the pager effectively endless, so scrolling past the third page
        // shows the first layout again.
        return Integer.MAX_VALUE;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Example: position 7 gives remainder 1, so view type 1 and item_welcome_2. Positions are
        // non-negative, so the remainder is 0, 1 or 2.
        int remainder = position % 3;
        viewType = 0;
        if (remainder != 0) {
            viewType = 1;
            if (remainder != 1) {
                return remainder != 2 ? 0 : 2;
            }
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        m0.q(parent, "parent");
        if (viewType == 0) {
            layoutId = R.layout.item_welcome_1;
        } else if (viewType == 1) {
            layoutId = R.layout.item_welcome_2;
        } else if (viewType == 2) {
            layoutId = R.layout.item_welcome_3;
        } else {
            // Reached only for view types outside 0 to 2, which getItemViewType never returns.
            throw new IllegalArgumentException("illegal viewType");
        }
        // attachToRoot is false because RecyclerView attaches the view to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        m0.p(view, "inflate(...)");
        return new WelcomeViewHolder(view);
    }
}
