/*
 * Radio group listener for the refund reason dialog. It ties the free-text reason field's enabled
 * state and visibility to which radio entry is selected.
 */
package com.app.adTranquilityPro.settingsmain.ui.chatbotsupport;

import android.widget.RadioGroup;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.internal.model.m0;

public final class RefundReasonCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final String[] refundList;
    public final TextInputLayout reasonLayout;
    public final TextInputEditText reasonInput;

    public RefundReasonCheckListener(TextInputEditText reasonInput,
                                     String[] refundList,
                                     TextInputLayout reasonLayout) {

        this.reasonInput = reasonInput;
        this.refundList = refundList;
        this.reasonLayout = reasonLayout;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        com.google.android.gms.common.internal.l statusFormatter = ChatbotSupportActivity.statusFormatter;

        String[] refundList = this.refundList;
        m0.q(refundList, "$refundList");

        // the free-text reason is only available for the last entry
        TextInputEditText reasonInput = this.reasonInput;
        // checkedId is used directly as an array index, so radio button ids must run from 0 to
        // length - 1. For a four-entry list only id 3 matches the last element, and the match is
        // by reference.
        reasonInput.setEnabled(refundList[checkedId] == kotlin.collections.ArraysKt.last(refundList));

        TextInputLayout reasonLayout = this.reasonLayout;
        reasonLayout.setEnabled(refundList[checkedId] == kotlin.collections.ArraysKt.last(refundList));
        // 0 and 8 are View.VISIBLE and View.GONE, so the layout takes no space while a preset
        // reason is chosen.
        reasonLayout.setVisibility(refundList[checkedId] == kotlin.collections.ArraysKt.last(refundList) ? 0 : 8);
    }
}
