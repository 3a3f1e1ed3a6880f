/*
 * Draws the drawable centred between the line's top and bottom instead of sitting on the baseline.
 */
package com.app.adTranquilityPro.app.extensions;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An inline icon in a text: the drawable (with its bounds set by the caller) replaces the spanned
 * character and is centred on the text line.
 */
public final class DrawableSpan extends ImageSpan {

    public DrawableSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // Example: top 0, bottom 40 and a 20 px drawable give translateY = 0 + (40 - 20) / 2 = 10.
        float translateY = top + ((bottom - top) - drawable.getBounds().height()) / 2f;
        canvas.translate(x, translateY);
        drawable.draw(canvas);
        // save and restore keep the translation from shifting later drawing on the canvas.
        canvas.restore();
    }
}
