/*
 * Binds the chatbot layout, whose RelativeLayout root holds a toolbar, a RecyclerView, an EditText
 * and a send button. bind tests btn_send, et_message, ll_layout_bar, rv_messages and toolbar in
 * that order. It returns an instance only if all give non-null results; otherwise it throws naming
 * the first that did not. ll_layout_bar is required but kept in no field.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityChatbotBinding implements ViewBinding {
    public final EditText messageEditText;
    public final RecyclerView messagesRecyclerView;
    public final RelativeLayout rootView;
    public final AppCompatButton sendButton;
    public final MaterialToolbar toolbar;

    /**
     * Parameters follow the order bind resolves the views, send button first, not the alphabetical
     * order of the fields.
     */
    public ActivityChatbotBinding(RelativeLayout relativeLayout, AppCompatButton appCompatButton, EditText editText, RecyclerView recyclerView, MaterialToolbar materialToolbar) {
        this.rootView = relativeLayout;
        this.sendButton = appCompatButton;
        this.messageEditText = editText;
        this.messagesRecyclerView = recyclerView;
        this.toolbar = materialToolbar;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityChatbotBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached, so the caller places getRoot() itself.
        return bind(layoutInflater.inflate(R.layout.activity_chatbot, null, false));
    }

    public static ActivityChatbotBinding bind(View view) {
        int i;
        AppCompatButton appCompatButton = (AppCompatButton) androidx.media3.extractor.a.i(view, R.id.btn_send);
        if (appCompatButton != null) {
            EditText editText = (EditText) androidx.media3.extractor.a.i(view, R.id.et_message);
            if (editText != null) {
                if (((LinearLayout) androidx.media3.extractor.a.i(view, R.id.ll_layout_bar)) != null) {
                    RecyclerView recyclerView = (RecyclerView) androidx.media3.extractor.a.i(view, R.id.rv_messages);
                    if (recyclerView != null) {
                        MaterialToolbar materialToolbar = (MaterialToolbar) androidx.media3.extractor.a.i(view, R.id.toolbar);
                        if (materialToolbar != null) {
                            // The cast requires the layout's top view to be a RelativeLayout; any
                            // other type throws ClassCastException here.
                            return new ActivityChatbotBinding((RelativeLayout) view, appCompatButton, editText, recyclerView, materialToolbar);
                        }
                        i = R.id.toolbar;
                    } else {
                        i = R.id.rv_messages;
                    }
                } else {
                    i = R.id.ll_layout_bar;
                }
            } else {
                i = R.id.et_message;
            }
        } else {
            i = R.id.btn_send;
        }
        // Example: if btn_send gives null, i is R.id.btn_send, no other id is tried, and the
        // message ends in that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
