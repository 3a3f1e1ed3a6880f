package com.app.adTranquilityPro.chatbot.ui;

import android.text.TextPaint;
import android.text.style.URLSpan;

import com.google.firebase.crashlytics.internal.model.m0;

/**
 * Link span that keeps the normal link styling but hides the underline.
 */
public final class NoUnderlineUrlSpan extends URLSpan {

    /**
     * Draws the link without an underline.
     *
     * @param ds Text paint
     */
    @Override
    public final void updateDrawState(TextPaint ds) {
        m0.q(ds, "ds");
        // The underline is cleared after the parent styling, because the parent would otherwise
        // turn it back on.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }

    /**
     * @param url Link
     */
    public NoUnderlineUrlSpan(String url) {
        super(url);
    }


}
