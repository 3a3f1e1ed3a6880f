/*
 * Binds the item_delete_confirmation layout: four EditText fields, an error TextView, a verify
 * TextView and the ScrollView root. bind checks nine ids in order, keeps six of them plus the
 * root, and throws for the first one whose check returns null. inflate builds the layout with no
 * parent and passes it through bind. The constructor stores what it gets, so a caller skipping
 * bind gets no checks at all.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;

public final class ItemDeleteConfirmationBinding implements ViewBinding {

    @NonNull
    public final ScrollView rootView;

    /**
     * The four EditText fields run from no suffix through 3 and are filled from the matching ids,
     * so confirmationDialogEdText1 is the second of the four.
     */
    @NonNull
    public final EditText confirmationDialogEdText;

    @NonNull
    public final EditText confirmationDialogEdText1;

    @NonNull
    public final EditText confirmationDialogEdText2;

    @NonNull
    public final EditText confirmationDialogEdText3;

    @NonNull
    public final TextView tvIncorrectCode;

    /**
     * Typed as TextView, so bind casts the verifyBtn view to TextView and fails with
     * ClassCastException if it is of another type.
     */
    @NonNull
    public final TextView verifyBtn;

    /**
     * Arguments map to fields in order: the four EditTexts in id order, then tvIncorrectCode, then
     * verifyBtn. The last two share a type, so swapping them compiles but crosses the fields.
     */
    public ItemDeleteConfirmationBinding(@NonNull ScrollView scrollView, @NonNull EditText editText,
                                          @NonNull EditText editText2, @NonNull EditText editText3,
                                          @NonNull EditText editText4, @NonNull TextView textView,
                                          @NonNull TextView textView2) {
        this.rootView = scrollView;
        this.confirmationDialogEdText = editText;
        this.confirmationDialogEdText1 = editText2;
        this.confirmationDialogEdText2 = editText3;
        this.confirmationDialogEdText3 = editText4;
        this.tvIncorrectCode = textView;
        this.verifyBtn = textView2;
    }

    @NonNull
    public static ItemDeleteConfirmationBinding bind(@NonNull View view) {
        // i follows each id tried. If all four EditTexts are found but pinCode gives null, i is
        // R.id.pinCode and the message names pinCode.
        int i = R.id.confirmationDialogEdText;
        EditText editText = (EditText) androidx.media3.extractor.a.i(view, R.id.confirmationDialogEdText);
        if (editText != null) {
            i = R.id.confirmationDialogEdText1;
            EditText editText2 = (EditText) androidx.media3.extractor.a.i(view, R.id.confirmationDialogEdText1);
            if (editText2 != null) {
                i = R.id.confirmationDialogEdText2;
                EditText editText3 = (EditText) androidx.media3.extractor.a.i(view, R.id.confirmationDialogEdText2);
                if (editText3 != null) {
                    i = R.id.confirmationDialogEdText3;
                    EditText editText4 = (EditText) androidx.media3.extractor.a.i(view, R.id.confirmationDialogEdText3);
                    if (editText4 != null) {
                        // confirmationDialogHeader, confirmationDialogMainField and pinCode must
                        // be present but are only null-checked, not stored.
                        i = R.id.confirmationDialogHeader;
                        if (((TextView) androidx.media3.extractor.a.i(view, R.id.confirmationDialogHeader)) != null) {
                            i = R.id.confirmationDialogMainField;
                            if (((LinearLayout) androidx.media3.extractor.a.i(view, R.id.confirmationDialogMainField)) != null) {
                                i = R.id.pinCode;
                                if (((LinearLayout) androidx.media3.extractor.a.i(view, R.id.pinCode)) != null) {
                                    i = R.id.tvIncorrectCode;
                                    TextView textView = (TextView) androidx.media3.extractor.a.i(view, R.id.tvIncorrectCode);
                                    if (textView != null) {
                                        i = R.id.verifyBtn;
                                        TextView textView2 = (TextView) androidx.media3.extractor.a.i(view, R.id.verifyBtn);
                                        if (textView2 != null) {
                                            // The root is cast to ScrollView only after all nine
                                            // checks pass.
                                            return new ItemDeleteConfirmationBinding((ScrollView) view, editText, editText2, editText3, editText4, textView, textView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands the id in i into the full resource name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemDeleteConfirmationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.item_delete_confirmation, null, false));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
