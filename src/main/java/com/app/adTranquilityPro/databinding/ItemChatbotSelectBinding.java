/*
 * Binds the item_chatbot_select layout, whose only field is its RelativeLayout root. bind still
 * requires textView1 through textView5 and throws for the first one whose check returns null.
 * inflate feeds a parentless inflation of the layout into bind.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;

public final class ItemChatbotSelectBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    /**
     * Keeps only the root; the five text views checked in bind are not reachable through this
     * object except via getRoot.
     */
    public ItemChatbotSelectBinding(@NonNull RelativeLayout relativeLayout) {
        this.rootView = relativeLayout;
    }

    @NonNull
    public static ItemChatbotSelectBinding bind(@NonNull View view) {
        // The checks run from textView1 to textView5. If textView3 gives null, i is
        // R.id.textView3, textView4 and textView5 are never looked up, and the exception names
        // textView3.
        int i = R.id.textView1;
        if (((TextView) androidx.media3.extractor.a.i(view, R.id.textView1)) != null) {
            i = R.id.textView2;
            if (((TextView) androidx.media3.extractor.a.i(view, R.id.textView2)) != null) {
                i = R.id.textView3;
                if (((TextView) androidx.media3.extractor.a.i(view, R.id.textView3)) != null) {
                    i = R.id.textView4;
                    if (((TextView) androidx.media3.extractor.a.i(view, R.id.textView4)) != null) {
                        i = R.id.textView5;
                        if (((TextView) androidx.media3.extractor.a.i(view, R.id.textView5)) != null) {
                            // The root is cast only after all five checks pass, so a missing child
                            // is reported before a wrong root type.
                            return new ItemChatbotSelectBinding((RelativeLayout) view);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemChatbotSelectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.item_chatbot_select, null, false));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
