/*
 * Holds one filter-word row, and its constructor gives the row view a drawn background once. A
 * two-entry LayerDrawable puts a transparent-filled Material shape with a thin outline under a
 * RippleDrawable. The ripple's mask is a rectangle with rounded path corners. Both layers use the
 * same cornerRadius, so the ripple's rounding lines up with the outline's.
 */
package com.app.adTranquilityPro.settingsmain.ui.notificationfilter.adapter;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.CornerPathEffect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.databinding.ItemFilterWordBinding;
import com.google.firebase.crashlytics.internal.model.m0;

import java.util.ArrayList;

public final class WordViewHolder extends RecyclerView.ViewHolder {

    public final WordFilterAdapter adapter;
    public final ItemFilterWordBinding binding;

    public WordViewHolder(WordFilterAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ItemFilterWordBinding itemBinding = ItemFilterWordBinding.bind(view);
        m0.p(itemBinding, "bind(...)");
        this.binding = itemBinding;
        Context context = view.getContext();
        m0.p(context, "getContext(...)");
        // Derived from the context and 16; both the shape corners and the ripple mask's
        // CornerPathEffect below use it.
        float cornerRadius = androidx.work.impl.model.f.r(context, 16.0f);
        // Rounded, stroked background with a ripple layered on top
        com.google.android.material.shape.ShapeAppearanceModel.Builder shapeBuilder = com.google.android.material.shape.ShapeAppearanceModel.builder();
        shapeBuilder.setAllCornerSizes(cornerRadius);
        com.google.android.material.shape.ShapeAppearanceModel shapeModel = shapeBuilder.build();
        com.google.android.material.shape.MaterialShapeDrawable shapeDrawableBg = new com.google.android.material.shape.MaterialShapeDrawable(shapeModel);
        // Color int 0 is fully transparent, so this layer shows only its stroke.
        shapeDrawableBg.setFillColor(ColorStateList.valueOf(0));
        Context strokeContext = view.getContext();
        m0.p(strokeContext, "getContext(...)");
        float strokeWidth = androidx.work.impl.model.f.r(strokeContext, 1.0f);
        shapeDrawableBg.setStrokeWidth(strokeWidth);
        // Makes the drawable redraw after the stroke width change.
        shapeDrawableBg.invalidateSelf();
        shapeDrawableBg.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.card_stroke_color)));
        ArrayList<Drawable> layers = new ArrayList<>();
        layers.add(shapeDrawableBg);
        // The ripple highlight color comes from the black_50 resource.
        ColorStateList valueOf = ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.black_50));
        RectShape rectShape = new RectShape();
        ShapeDrawable shapeDrawable = new ShapeDrawable(rectShape);
        shapeDrawable.getPaint().setAntiAlias(true);
        shapeDrawable.getPaint().setPathEffect(new CornerPathEffect(cornerRadius));
        // With null content the ripple draws nothing at rest. The mask only limits where the
        // ripple shows, and its CornerPathEffect rounds the rectangle's corners to match the
        // outline.
        layers.add(new RippleDrawable(valueOf, null, shapeDrawable));
        // List order is layer order: the outlined shape at index 0 is drawn first and the ripple
        // over it.
        Drawable[] array = layers.toArray(new Drawable[0]);
        view.setBackground(new LayerDrawable(array));
    }
}
