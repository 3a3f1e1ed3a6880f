/*
 * Draws a horizontal row of page dots, three by default. The dot at selectedIndex uses the active
 * paint and all the rest use the inactive paint. Dot size and spacing are fixed in the
 * constructor, and onMeasure sizes the view to fit the row exactly. Every setter redraws the view,
 * and setDotsCount also requests a layout because the width depends on the count.
 */
package com.app.adTranquilityPro.onboarding.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.work.impl.model.f;

import com.app.AdTranquilityPro.R;
import com.google.firebase.crashlytics.internal.model.m0;

public final class IndicatorsView extends View {
    private final Paint activePaint;

    private final Paint inactivePaint;
    private int dotsCount;
    private int selectedIndex;
    /**
     * Diameter of each dot. onMeasure also uses it as the view height.
     */
    private final float dotSize;
    private final float dotSpacing;

    public IndicatorsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        m0.q(context, "context");
        this.dotSize = f.r(context, 8.0F);
        this.dotSpacing = f.r(context, 7.0F);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(context, R.color.silver));
        this.inactivePaint = paint;
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(ContextCompat.getColor(context, R.color.blue_light));
        this.activePaint = paint2;
        this.dotsCount = 3;
    }

    public final int getDotsCount() {
        return this.dotsCount;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        m0.q(canvas, "canvas");
        super.onDraw(canvas);
        float size = this.dotSize;
        float radius = size / 2;
        int count = this.dotsCount;
        for (int index = 0; index < count; index++) {
            float position = index;
            // Each dot's left edge is index times (size plus spacing), and the center adds the
            // radius. With size 8 and spacing 7, the centers fall at 4, 19 and 34, and y equals
            // the radius, so the dots touch the top edge.
            float centerX = position * this.dotSpacing + position * size + radius;
            canvas.drawCircle(centerX, radius, radius, index == this.selectedIndex ? this.activePaint : this.inactivePaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = this.dotsCount;
        float size = this.dotSize;
        // n dots need n diameters and n minus 1 gaps, so 3 dots with size 8 and spacing 7 give 38.
        // The parent's specs are not applied, and the float is truncated to an int.
        float width = (count - 1) * this.dotSpacing + count * size;
        setMeasuredDimension((int) width, (int) size);
    }

    public final void setDotsCount(int dotsCount) {
        this.dotsCount = dotsCount;
        requestLayout();
        invalidate();
    }

    public final void setSelectedColor(int colorRes) {
        this.activePaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public final void setSelectedIndex(int selectedIndex) {
        // The index is not bounds-checked. Any value outside 0 to dotsCount minus 1 leaves every
        // dot drawn with the inactive paint.
        this.selectedIndex = selectedIndex;
        invalidate();
    }

    /** Marks the dot of the pager position; positions past the last dot wrap around. */
    public final void selectPage(int position) {
        // With 3 dots, position 4 selects dot 1. A negative position gives a negative remainder,
        // so no dot is highlighted.
        setSelectedIndex(getDotsCount() > 0 ? position % getDotsCount() : 0);
    }
}
