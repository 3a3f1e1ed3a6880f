/*
 * Wraps the inflated chatbot message row in a ViewBinding and exposes fourteen of its child views
 * as final fields: two menus, eight chat option labels, three message texts and an icon. Callers
 * either call inflate, which inflates the layout without a parent and hands the result to bind, or
 * call bind on a view they already have. bind checks fifteen IDs in a fixed order and stops at the
 * first one that gives null, throwing a NullPointerException that names that ID.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;

public final class ItemSettingsChatbotMessageBinding implements ViewBinding {
	public final LinearLayout botMsgMenu;
	public final LinearLayout botPlanMenu;
	public final TextView chatAbout;
	public final TextView chatBill;
	public final TextView chatBuyPlan;
	public final TextView chatCall;
	public final TextView chatChangePlan;
	public final TextView chatIss;
	public final TextView chatPlans;
	public final TextView chatRefund;
	/**
	 * Holds the exact view that was passed to bind, cast to RelativeLayout; getRoot returns it.
	 */
	public final RelativeLayout root;
	public final TextView tvBotCallMessage;
	public final TextView tvBotMessage;
	/**
	 * Filled from the ID tv_bot_message_icom, so the field name and the layout ID are spelled
	 * differently. Search by the ID when editing the layout.
	 */
	public final ImageView tvBotMessageIcon;
	public final TextView tvMessage;

	/**
	 * Stores the references without checking them. Only bind guarantees that none are null, so
	 * constructing an instance directly skips that guarantee.
	 */
	public ItemSettingsChatbotMessageBinding(RelativeLayout rootView, LinearLayout botMsgMenu, LinearLayout botPlanMenu, TextView chatAbout, TextView chatBill, TextView chatBuyPlan, TextView chatCall, TextView chatChangePlan, TextView chatIss, TextView chatPlans, TextView chatRefund, TextView tvBotCallMessage, TextView tvBotMessage, ImageView tvBotMessageIcon, TextView tvMessage) {
		this.root = rootView;
		this.botMsgMenu = botMsgMenu;
		this.botPlanMenu = botPlanMenu;
		this.chatAbout = chatAbout;
		this.chatBill = chatBill;
		this.chatBuyPlan = chatBuyPlan;
		this.chatCall = chatCall;
		this.chatChangePlan = chatChangePlan;
		this.chatIss = chatIss;
		this.chatPlans = chatPlans;
		this.chatRefund = chatRefund;
		this.tvBotCallMessage = tvBotCallMessage;
		this.tvBotMessage = tvBotMessage;
		this.tvBotMessageIcon = tvBotMessageIcon;
		this.tvMessage = tvMessage;
	}

	public static ItemSettingsChatbotMessageBinding bind(View view) {
		// viewIdIndex is set to each ID just before its lookup, so on failure it holds the first
		// ID that gave null. For example, if every lookup up to chat_bill succeeds and
		// chat_buy_plan gives null, control reaches the throw with viewIdIndex equal to
		// R.id.chat_buy_plan, and the message names that ID.
		int viewIdIndex = R.id.bot_msg_lay;
		// bot_msg_lay must be present even though its result is thrown away; no field keeps it.
		if (((LinearLayout) androidx.media3.extractor.a.i(view, R.id.bot_msg_lay)) != null) {
			viewIdIndex = R.id.bot_msg_menu;
			LinearLayout linearLayout = (LinearLayout) androidx.media3.extractor.a.i(view, R.id.bot_msg_menu);
			if (linearLayout != null) {
				viewIdIndex = R.id.bot_plan_menu;
				LinearLayout linearLayout2 = (LinearLayout) androidx.media3.extractor.a.i(view, R.id.bot_plan_menu);
				if (linearLayout2 != null) {
					viewIdIndex = R.id.chat_about;
					TextView textView = (TextView) androidx.media3.extractor.a.i(view, R.id.chat_about);
					if (textView != null) {
						viewIdIndex = R.id.chat_bill;
						TextView textView2 = (TextView) androidx.media3.extractor.a.i(view, R.id.chat_bill);
						if (textView2 != null) {
							viewIdIndex = R.id.chat_buy_plan;
							TextView textView3 = (TextView) androidx.media3.extractor.a.i(view, R.id.chat_buy_plan);
							if (textView3 != null) {
								viewIdIndex = R.id.chat_call;
								TextView textView4 = (TextView) androidx.media3.extractor.a.i(view, R.id.chat_call);
								if (textView4 != null) {
									viewIdIndex = R.id.chat_change_plan;
									TextView textView5 = (TextView) androidx.media3.extractor.a.i(view, R.id.chat_change_plan);
									if (textView5 != null) {
										viewIdIndex = R.id.chat_iss;
										TextView textView6 = (TextView) androidx.media3.extractor.a.i(view, R.id.chat_iss);
										if (textView6 != null) {
											viewIdIndex = R.id.chat_plans;
											TextView textView7 = (TextView) androidx.media3.extractor.a.i(view, R.id.chat_plans);
											if (textView7 != null) {
												viewIdIndex = R.id.chat_refund;
												TextView textView8 = (TextView) androidx.media3.extractor.a.i(view, R.id.chat_refund);
												if (textView8 != null) {
													viewIdIndex = R.id.tv_bot_call_message;
													TextView textView9 = (TextView) androidx.media3.extractor.a.i(view, R.id.tv_bot_call_message);
													if (textView9 != null) {
														viewIdIndex = R.id.tv_bot_message;
														TextView textView10 = (TextView) androidx.media3.extractor.a.i(view, R.id.tv_bot_message);
														if (textView10 != null) {
															viewIdIndex = R.id.tv_bot_message_icom;
															ImageView imageView = (ImageView) androidx.media3.extractor.a.i(view, R.id.tv_bot_message_icom);
															if (imageView != null) {
																viewIdIndex = R.id.tv_message;
																TextView textView11 = (TextView) androidx.media3.extractor.a.i(view, R.id.tv_message);
																if (textView11 != null) {
																	// Reached only when all fifteen lookups gave
																	// non-null. The cast throws ClassCastException if
																	// the root of the layout is not a RelativeLayout.
																	return new ItemSettingsChatbotMessageBinding((RelativeLayout) view, linearLayout, linearLayout2, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, imageView, textView11);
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
					}
				}
			}
		}
		// getResourceName turns the numeric ID into its full package:type/entry name, so the
		// message is readable.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewIdIndex)));
	}

	public static ItemSettingsChatbotMessageBinding inflate(LayoutInflater layoutInflater) {
		// Inflated with a null parent and attachToRoot false, so the returned root is not part of
		// any hierarchy until the caller adds it.
		return bind(layoutInflater.inflate(R.layout.item_settings_chatbot_message, null, false));
	}

	@Override // androidx.viewbinding.ViewBinding
	public final View getRoot() {
		return this.root;
	}
}
