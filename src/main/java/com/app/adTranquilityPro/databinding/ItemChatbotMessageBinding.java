/*
 * Keeps typed references to the views of the item_chatbot_message layout. A caller either uses
 * inflate, which builds that layout with no parent and passes its root on, or hands an existing
 * root to bind. bind passes the root and one id at a time to a.i and throws at the first null
 * result. If none is null, it calls the constructor, which only stores what it is given. All
 * fields are final and set once, so one binding object stays tied to one view tree.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;

public final class ItemChatbotMessageBinding implements ViewBinding {

    /**
     * bind casts the view it receives to RelativeLayout, so a root of any other type fails with
     * ClassCastException before the constructor runs.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView applinkDef;

    @NonNull
    public final TextView applinkInst;

    @NonNull
    public final TextView applinkSupp;

    @NonNull
    public final TextView applinkWork;

    /**
     * Filled from the bot_msg_menu view, not from bot_msg_lay; bind requires both to be present
     * but keeps only this one.
     */
    @NonNull
    public final LinearLayout botMsgMenu;

    @NonNull
    public final TextView chatCall;

    @NonNull
    public final TextView tvBotCallMessage;

    @NonNull
    public final TextView tvBotMessage;

    @NonNull
    public final ImageView tvBotMessageIcom;

    @NonNull
    public final TextView tvMessage;

    /**
     * Stores the eleven views in the order given, with no checks of its own, so a caller bypassing
     * bind must keep this exact order; most arguments are TextViews, so a swap still compiles.
     */
    public ItemChatbotMessageBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView,
                                      @NonNull TextView textView2, @NonNull TextView textView3,
                                      @NonNull TextView textView4, @NonNull LinearLayout linearLayout,
                                      @NonNull TextView textView5, @NonNull TextView textView6,
                                      @NonNull TextView textView7, @NonNull ImageView imageView,
                                      @NonNull TextView textView8) {
        this.rootView = relativeLayout;
        this.applinkDef = textView;
        this.applinkInst = textView2;
        this.applinkSupp = textView3;
        this.applinkWork = textView4;
        this.botMsgMenu = linearLayout;
        this.chatCall = textView5;
        this.tvBotCallMessage = textView6;
        this.tvBotMessage = textView7;
        this.tvBotMessageIcom = imageView;
        this.tvMessage = textView8;
    }

    /**
     * Checks eleven ids, each inside the previous check, so the first null ends the search and
     * later ids are never looked up.
     */
    @NonNull
    public static ItemChatbotMessageBinding bind(@NonNull View view) {
        // i always holds the id tried last. For example, if applink_def and applink_inst are found
        // but applink_supp gives null, i is R.id.applink_supp and control drops straight to the
        // throw, which names that view.
        int i = R.id.applink_def;
        TextView textView = (TextView) androidx.media3.extractor.a.i(view, R.id.applink_def);
        if (textView != null) {
            i = R.id.applink_inst;
            TextView textView2 = (TextView) androidx.media3.extractor.a.i(view, R.id.applink_inst);
            if (textView2 != null) {
                i = R.id.applink_supp;
                TextView textView3 = (TextView) androidx.media3.extractor.a.i(view, R.id.applink_supp);
                if (textView3 != null) {
                    i = R.id.applink_work;
                    TextView textView4 = (TextView) androidx.media3.extractor.a.i(view, R.id.applink_work);
                    if (textView4 != null) {
                        // bot_msg_lay must be present for bind to succeed, yet its value is only
                        // null-checked and not passed on.
                        i = R.id.bot_msg_lay;
                        LinearLayout linearLayout = (LinearLayout) androidx.media3.extractor.a.i(view, R.id.bot_msg_lay);
                        if (linearLayout != null) {
                            i = R.id.bot_msg_menu;
                            LinearLayout linearLayout2 = (LinearLayout) androidx.media3.extractor.a.i(view, R.id.bot_msg_menu);
                            if (linearLayout2 != null) {
                                i = R.id.chat_call;
                                TextView textView5 = (TextView) androidx.media3.extractor.a.i(view, R.id.chat_call);
                                if (textView5 != null) {
                                    i = R.id.tv_bot_call_message;
                                    TextView textView6 = (TextView) androidx.media3.extractor.a.i(view, R.id.tv_bot_call_message);
                                    if (textView6 != null) {
                                        i = R.id.tv_bot_message;
                                        TextView textView7 = (TextView) androidx.media3.extractor.a.i(view, R.id.tv_bot_message);
                                        if (textView7 != null) {
                                            i = R.id.tv_bot_message_icom;
                                            ImageView imageView = (ImageView) androidx.media3.extractor.a.i(view, R.id.tv_bot_message_icom);
                                            if (imageView != null) {
                                                i = R.id.tv_message;
                                                TextView textView8 = (TextView) androidx.media3.extractor.a.i(view, R.id.tv_message);
                                                if (textView8 != null) {
                                                    // linearLayout2, the bot_msg_menu view, is the
                                                    // LinearLayout argument; passing linearLayout
                                                    // instead would still compile and would bind
                                                    // botMsgMenu to bot_msg_lay.
                                                    return new ItemChatbotMessageBinding((RelativeLayout) view, textView, textView2, textView3, textView4, linearLayout2, textView5, textView6, textView7, imageView, textView8);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id in i into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * With a null parent and attachToRoot false, the root's layout_ attributes are not applied
     * until a caller adds it to a parent.
     */
    @NonNull
    public static ItemChatbotMessageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.item_chatbot_message, null, false));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
