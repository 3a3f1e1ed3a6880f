/*
 * Binds the chatbot settings layout. inflate creates the tree from activity_settings_chatbot, and
 * bind checks six ids in order, throwing with the first missing one's name. The constructor stores
 * five of the found views and also looks up actionButton on the root itself, so that field is
 * filled whenever a binding is built, through bind or directly.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.app.ui.views.LoadingView;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivitySettingsChatbotBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton sendButton;

  public final EditText messageEditText;

  public final LoadingView progressBar;

  public final RecyclerView messagesRecyclerView;

  public final MaterialToolbar toolbar;

  /** The chat's action button (ChatbotSupportActivity sends the typed message with it). */
  public final AppCompatButton actionButton;

  /**
   * actionButton is found by its own lookup on rootView rather than passed in, and its result is
   * stored without a null check, unlike the views bind requires.
   */
  public ActivitySettingsChatbotBinding(ConstraintLayout rootView,
      AppCompatButton sendButton, EditText messageEditText,
      LoadingView progressBar, RecyclerView messagesRecyclerView,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.sendButton = sendButton;
    this.messageEditText = messageEditText;
    this.progressBar = progressBar;
    this.messagesRecyclerView = messagesRecyclerView;
    this.toolbar = toolbar;
    this.actionButton = (AppCompatButton) androidx.media3.extractor.a.i(rootView, R.id.actionButton);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivitySettingsChatbotBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_settings_chatbot, null, false));
  }

  public static ActivitySettingsChatbotBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Field names differ from the ids: btn_send becomes sendButton, et_message becomes
      // messageEditText and rv_messages becomes messagesRecyclerView.
      id = R.id.btn_send;
      AppCompatButton sendButton = (AppCompatButton) androidx.media3.extractor.a.i(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText messageEditText = (EditText) androidx.media3.extractor.a.i(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      // ll_layout_bar must be present for bind to succeed, though no field keeps it.
      id = R.id.ll_layout_bar;
      LinearLayout llLayoutBar = (LinearLayout) androidx.media3.extractor.a.i(rootView, id);
      if (llLayoutBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The id is progressBar but the view is cast to LoadingView, so the layout must declare that
      // type at this id or the cast throws ClassCastException.
      LoadingView progressBar = (LoadingView) androidx.media3.extractor.a.i(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_messages;
      RecyclerView messagesRecyclerView = (RecyclerView) androidx.media3.extractor.a.i(rootView, id);
      if (messagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) androidx.media3.extractor.a.i(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root runs only after every lookup has succeeded.
      return new ActivitySettingsChatbotBinding((ConstraintLayout) rootView, sendButton,
          messageEditText, progressBar, messagesRecyclerView, toolbar);
    }
    // id holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
