/*
 * Card that shows a warning title and message. In the message, marker characters become icons and
 * a configured word becomes a colored click target. The constructor inflates the layout, styles
 * the card and shows the general warning pair. setWarningText can run again later, and each call
 * rebuilds the spans from a fresh string. The close button runs the replaceable onCloseClicked
 * callback, which by default hides the panel.
 */
package com.app.adTranquilityPro.app.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.app.extensions.DrawableSpan;
import com.app.adTranquilityPro.databinding.ViewYouAreNotProtectedBinding;
import com.app.adTranquilityPro.settingsmain.ui.settings.ActionClickSpan;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.crashlytics.internal.model.m0;

public final class YouAreNotProtectedPanel extends MaterialCardView {
    public final ViewYouAreNotProtectedBinding binding;
    public static final int DEFAULT_STATE = 0;
    /**
     * The close listener reads this field at click time, so a callback set later through
     * setOnCloseClicked takes effect without registering the listener again.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onCloseClicked;

    public YouAreNotProtectedPanel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.onCloseClicked = () -> { setVisibility(View.GONE); return kotlin.Unit.INSTANCE; };
        // The layout is inflated with attachToRoot false and then added explicitly, so bind
        // receives the layout's own root view rather than this card.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_you_are_not_protected, this, false);
        addView(inflate);
        ViewYouAreNotProtectedBinding bind = ViewYouAreNotProtectedBinding.bind(inflate);
        m0.p(bind, "inflate(...)");
        this.binding = bind;
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.error_dialog));
        setRadius(androidx.work.impl.model.f.r(context, 14.0f));
        // An elevation of 35 pixels, applied as-is.
        setElevation(35.0f);
        this.binding.closeImageView.setOnClickListener(v -> onCloseClicked.invoke());
        // The general pair of message and title ids is shown until a caller sets another.
        setWarningText(R.string.warning_text, R.string.warning_text_title);
    }

    // "@" and "$" in the text are replaced by icons; the highlighted word becomes a colored link
    public final void setWarningText(int i, int i2) {
        // The first argument is the message resource and the second is the title resource. Each
        // call builds a fresh SpannableString, so spans from an earlier call never carry over.
        SpannableString spannableString = new SpannableString(getResources().getText(i));

        CharSequence warningClicked = getResources().getText(R.string.highlighed_warning_word_settings);
        m0.p(warningClicked, "getText(...)");

        // indexOf stops at the first match, so only the first "@" becomes an icon. For example, in
        // "Tap @ to stop" the span covers index 4 up to 5.
        int indexOfAnotation = spannableString.toString().indexOf("@");
        if (indexOfAnotation != -1) {
            Drawable drawable2 = ContextCompat.getDrawable(getContext(), R.drawable.block_disable_no_bg);
            m0.n(drawable2);
            // The bounds are fixed at 50 by 50 pixels, whatever the text size.
            drawable2.setBounds(0, 0, 50, 50);

            spannableString.setSpan(
                    new DrawableSpan(drawable2),
                    indexOfAnotation,
                    indexOfAnotation + 1,
                    0
            );
        }

        // The first "$" gets the same treatment, using the enable icon instead.
        int indexOfDollar = spannableString.toString().indexOf("$");
        if (indexOfDollar != -1) {
            Drawable drawable3 = ContextCompat.getDrawable(getContext(), R.drawable.block_enable_no_bg);
            m0.n(drawable3);
            drawable3.setBounds(0, 0, 50, 50);

            spannableString.setSpan(
                    new DrawableSpan(drawable3),
                    indexOfDollar,
                    indexOfDollar + 1,
                    0
            );
        }

        String word = warningClicked.toString();
        // This is a plain substring search, so spans are added only if the message contains the
        // word exactly as written in its resource, and only at its first occurrence.
        int indexOfWarning = spannableString.toString().indexOf(word);

        if (indexOfWarning != -1) {
            // The click span and the color span cover the same range, from the start index up to
            // the start plus the word's length.
            spannableString.setSpan(
                    new ActionClickSpan(3, YouAreNotProtectedPanel.this),
                    indexOfWarning,
                    indexOfWarning + word.length(),
                    0
            );
            spannableString.setSpan(
                    new ForegroundColorSpan(
                            ContextCompat.getColor(getContext(), R.color.blue_dark)
                    ),
                    indexOfWarning,
                    indexOfWarning + word.length(),
                    0
            );
        }

        // LinkMovementMethod routes taps in the text view to clickable spans in its text.
        this.binding.textTextView.setMovementMethod(LinkMovementMethod.getInstance());
        this.binding.textTextView.setText(spannableString);
        this.binding.textTitle.setText(i2);
    }

    public final kotlin.jvm.functions.Function0<kotlin.Unit> getOnCloseClicked() {
        return this.onCloseClicked;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning false leaves touches on the card body unconsumed, so they continue to views
        // beneath. Child views such as the close button handle their own taps first.
        return false;
    }

    public final void setOnCloseClicked(kotlin.jvm.functions.Function0<kotlin.Unit> aVar) {
        m0.q(aVar, "<set-?>");
        this.onCloseClicked = aVar;
    }

}
