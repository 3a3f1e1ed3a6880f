/*
 * A vertical LinearLayout that inflates the item_plan layout into itself and forwards taps on its
 * choosePlanView to a replaceable callback. The other public fields hold plan info, proration and
 * purchase flags, which callers set and read through the accessors. The callback starts as
 * NoOpAction.INSTANCE, so a tap before setOnPlanClicked does nothing.
 */
package com.app.adTranquilityPro.subscriptions.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.databinding.ItemPlanBinding;
import com.app.adTranquilityPro.subscriptions.ui.plans.PlanInfo;
import com.google.firebase.crashlytics.internal.model.m0;

public final class PlanItemView extends LinearLayout {
    public static final int DEFAULT_FLAG = 0;
    public Integer curProration;
    public boolean everBought;
    public final ItemPlanBinding binding;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onPlanClicked;
    public PlanInfo plInfo;
    public boolean plansAreEmpty;
    public boolean trialing;

    public PlanItemView(Context context) {

        super(context, null, 0);

        // Inflating with this view as root attaches the layout's children to it, so bind(this)
        // then finds them by id on this view itself.
        LayoutInflater.from(context).inflate(R.layout.item_plan, this);
        ItemPlanBinding inflate_result = ItemPlanBinding.bind(this);
        m0.p(inflate_result, "inflate(...)");
        this.binding = inflate_result;
        // Starting with a default action means the click listener never invokes a null callback.
        this.onPlanClicked = NoOpAction.INSTANCE;
        // 1 is LinearLayout.VERTICAL.
        setOrientation(1);

        // The lambda reads the field on each click, so a later setOnPlanClicked takes effect
        // without registering the listener again.
        android.view.View.OnClickListener clickListener = view -> onPlanClicked.invoke();

        this.binding.choosePlanView.setOnClickListener(clickListener);
    }

    public final Integer getCurProration() {
        return curProration;
    }

    public final boolean getEverBought() {
        return everBought;
    }

    public final kotlin.jvm.functions.Function0<kotlin.Unit> getOnPlanClicked() {
        return onPlanClicked;
    }

    public final PlanInfo getPlInfo() {
        return plInfo;
    }

    public final boolean getPlansAreEmpty() {
        return plansAreEmpty;
    }

    public final void setOneActive(boolean z) {
    }

    public final void setCurProration(Integer num) {
        this.curProration = num;
    }

    public final void setEverBought(boolean z) {
        this.everBought = z;
    }

    public final void setOnPlanClicked(kotlin.jvm.functions.Function0<kotlin.Unit> aVar) {
        m0.q(aVar, "<set-?>");
        this.onPlanClicked = aVar;
    }

    public final void setPlInfo(PlanInfo info) {
        this.plInfo = info;
    }

    public final void setPlansAreEmpty(boolean z) {
        this.plansAreEmpty = z;
    }

    public final void setTrialing(boolean z) {
        this.trialing = z;
    }
}
