/*
 * Binds the item_chatbot_billing_dialog layout, which holds two parallel groups of views. One
 * group is built around androidPlan and andRefundBtn with refDial rows; the other around
 * stripePlan and stripeRefundBtn with refDialStripe rows. inflate hands a detached tree to bind,
 * which walks 36 ids in a fixed order and throws on the first one whose lookup yields null. bind
 * keeps 20 views plus the ScrollView root in final fields that are set only in the constructor.
 * The other 16 ids (four header texts and twelve row containers) must exist but are dropped after
 * the check.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemChatbotBillingDialogBinding implements ViewBinding {
    /**
     * andRefundBtn and androidPlan belong to the first group. stripeRefundBtn and stripePlan
     * further down are their counterparts in the stripe group.
     */
    public final MaterialButton andRefundBtn;
    public final MaterialCardView androidPlan;
    /**
     * Each refDial TextView has a refDialStripe twin with the same suffix (Bill, Card, Email,
     * Inter, Plan, Price, Status). bind checks and stores the two groups in matching order.
     */
    public final TextView refDialBill;
    public final TextView refDialCard;
    /**
     * refDialCardCont is the only row container of the first group kept as a field. The Bill,
     * Email, Inter, Plan, Price and Status containers are checked in bind but not stored.
     */
    public final LinearLayout refDialCardCont;
    public final TextView refDialEmail;
    public final TextView refDialInter;
    public final TextView refDialPlan;
    public final TextView refDialPrice;
    public final TextView refDialStatus;
    public final TextView refDialStripeBill;
    public final TextView refDialStripeCard;
    /**
     * The stripe group follows the same rule: refDialStripeCardCont is kept, while its five
     * sibling containers are only checked.
     */
    public final LinearLayout refDialStripeCardCont;
    public final TextView refDialStripeEmail;
    public final TextView refDialStripeInter;
    public final TextView refDialStripePlan;
    public final TextView refDialStripePrice;
    public final TextView refDialStripeStatus;
    /**
     * This is the stripe group's card, the counterpart of androidPlan. Both are MaterialCardView
     * and are told apart only by field name.
     */
    public final MaterialCardView stripePlan;
    public final MaterialButton stripeRefundBtn;
    public final ScrollView rootView;

    /**
     * There are twenty-one positional parameters, many of the same type. textView through
     * textView7 fill the first group in the order Bill, Card, Email, Inter, Plan, Price, Status,
     * and textView8 through textView14 fill the stripe group in the same order. linearLayout and
     * linearLayout2 are the two card containers. Shifting one argument in bind would move every
     * later TextView into the wrong field with no compile error.
     */
    public ItemChatbotBillingDialogBinding(ScrollView scrollView, MaterialButton materialButton, MaterialCardView materialCardView, TextView textView, TextView textView2, LinearLayout linearLayout, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, LinearLayout linearLayout2, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, MaterialCardView materialCardView2, MaterialButton materialButton2) {
        this.rootView = scrollView;
        this.andRefundBtn = materialButton;
        this.androidPlan = materialCardView;
        this.refDialBill = textView;
        this.refDialCard = textView2;
        this.refDialCardCont = linearLayout;
        this.refDialEmail = textView3;
        this.refDialInter = textView4;
        this.refDialPlan = textView5;
        this.refDialPrice = textView6;
        this.refDialStatus = textView7;
        this.refDialStripeBill = textView8;
        this.refDialStripeCard = textView9;
        this.refDialStripeCardCont = linearLayout2;
        this.refDialStripeEmail = textView10;
        this.refDialStripeInter = textView11;
        this.refDialStripePlan = textView12;
        this.refDialStripePrice = textView13;
        this.refDialStripeStatus = textView14;
        this.stripePlan = materialCardView2;
        this.stripeRefundBtn = materialButton2;
    }

    @Override
    public final View getRoot() {
        // Returns the ScrollView that bind received, without re-checking anything; the binding
        // holds no other state.
        return this.rootView;
    }

    public static ItemChatbotBillingDialogBinding inflate(LayoutInflater layoutInflater) {
        // The layout is inflated with no parent and attachToRoot false, so the ScrollView comes
        // back unattached and LayoutInflater ignores its root layout parameters.
        return bind(layoutInflater.inflate(R.layout.item_chatbot_billing_dialog, null, false));
    }

    /**
     * The lookups are nested, so the constructor call is reached only when all 36 checks pass. Any
     * null result skips every inner block and falls through to the single throw at the end. i is
     * assigned just before each lookup, which lets that throw name the id that failed.
     */
    public static ItemChatbotBillingDialogBinding bind(View view) {
        int i = R.id.andRefundBtn;
        // Each result is cast before its null test. A null casts fine, but a view of a different
        // class under this id raises ClassCastException here rather than the missing-view
        // exception.
        MaterialButton materialButton = (MaterialButton) androidx.media3.extractor.a.i(view, R.id.andRefundBtn);
        if (materialButton != null) {
            i = R.id.androidPlan;
            MaterialCardView materialCardView = (MaterialCardView) androidx.media3.extractor.a.i(view, R.id.androidPlan);
            if (materialCardView != null) {
                // The first header and its description are checked for presence only, and their
                // references are discarded.
                i = R.id.reAndroidfDialogHeader;
                if (((TextView) androidx.media3.extractor.a.i(view, R.id.reAndroidfDialogHeader)) != null) {
                    i = R.id.refAndroidDialogHeaderDescription;
                    if (((TextView) androidx.media3.extractor.a.i(view, R.id.refAndroidDialogHeaderDescription)) != null) {
                        i = R.id.refDialBill;
                        TextView textView = (TextView) androidx.media3.extractor.a.i(view, R.id.refDialBill);
                        if (textView != null) {
                            // From here the first group alternates between a value TextView and
                            // its row container. The TextView is kept and the container is only
                            // tested, except refDialCardCont, which is kept.
                            i = R.id.refDialBillCont;
                            if (((LinearLayout) androidx.media3.extractor.a.i(view, R.id.refDialBillCont)) != null) {
                                i = R.id.refDialCard;
                                TextView textView2 = (TextView) androidx.media3.extractor.a.i(view, R.id.refDialCard);
                                if (textView2 != null) {
                                    i = R.id.refDialCardCont;
                                    LinearLayout linearLayout = (LinearLayout) androidx.media3.extractor.a.i(view, R.id.refDialCardCont);
                                    if (linearLayout != null) {
                                        i = R.id.refDialEmail;
                                        TextView textView3 = (TextView) androidx.media3.extractor.a.i(view, R.id.refDialEmail);
                                        if (textView3 != null) {
                                            i = R.id.refDialEmailCont;
                                            if (((LinearLayout) androidx.media3.extractor.a.i(view, R.id.refDialEmailCont)) != null) {
                                                i = R.id.refDialInter;
                                                TextView textView4 = (TextView) androidx.media3.extractor.a.i(view, R.id.refDialInter);
                                                if (textView4 != null) {
                                                    i = R.id.refDialInterCont;
                                                    if (((LinearLayout) androidx.media3.extractor.a.i(view, R.id.refDialInterCont)) != null) {
                                                        i = R.id.refDialPlan;
                                                        TextView textView5 = (TextView) androidx.media3.extractor.a.i(view, R.id.refDialPlan);
                                                        if (textView5 != null) {
                                                            i = R.id.refDialPlanCont;
                                                            if (((LinearLayout) androidx.media3.extractor.a.i(view, R.id.refDialPlanCont)) != null) {
                                                                i = R.id.refDialPrice;
                                                                TextView textView6 = (TextView) androidx.media3.extractor.a.i(view, R.id.refDialPrice);
                                                                if (textView6 != null) {
                                                                    i = R.id.refDialPriceCont;
                                                                    if (((LinearLayout) androidx.media3.extractor.a.i(view, R.id.refDialPriceCont)) != null) {
                                                                        i = R.id.refDialStatus;
                                                                        TextView textView7 = (TextView) androidx.media3.extractor.a.i(view, R.id.refDialStatus);
                                                                        // refDialStatus and its container refDialStatusCont
                                                                        // are the last ids of the first group; the stripe
                                                                        // rows are checked after them.
                                                                        if (textView7 != null) {
                                                                            i = R.id.refDialStatusCont;
                                                                            if (((LinearLayout) androidx.media3.extractor.a.i(view, R.id.refDialStatusCont)) != null) {
                                                                                // The stripe group repeats the same
                                                                                // value-then-container pattern and order as the
                                                                                // group above, starting with refDialStripeBill.
                                                                                i = R.id.refDialStripeBill;
                                                                                TextView textView8 = (TextView) androidx.media3.extractor.a.i(view, R.id.refDialStripeBill);
                                                                                if (textView8 != null) {
                                                                                    i = R.id.refDialStripeBillCont;
                                                                                    if (((LinearLayout) androidx.media3.extractor.a.i(view, R.id.refDialStripeBillCont)) != null) {
                                                                                        i = R.id.refDialStripeCard;
                                                                                        TextView textView9 = (TextView) androidx.media3.extractor.a.i(view, R.id.refDialStripeCard);
                                                                                        if (textView9 != null) {
                                                                                            i = R.id.refDialStripeCardCont;
                                                                                            // This lookup is kept as refDialStripeCardCont,
                                                                                            // mirroring refDialCardCont in the first group.
                                                                                            LinearLayout linearLayout2 = (LinearLayout) androidx.media3.extractor.a.i(view, R.id.refDialStripeCardCont);
                                                                                            if (linearLayout2 != null) {
                                                                                                i = R.id.refDialStripeEmail;
                                                                                                TextView textView10 = (TextView) androidx.media3.extractor.a.i(view, R.id.refDialStripeEmail);
                                                                                                if (textView10 != null) {
                                                                                                    i = R.id.refDialStripeEmailCont;
                                                                                                    if (((LinearLayout) androidx.media3.extractor.a.i(view, R.id.refDialStripeEmailCont)) != null) {
                                                                                                        i = R.id.refDialStripeInter;
                                                                                                        TextView textView11 = (TextView) androidx.media3.extractor.a.i(view, R.id.refDialStripeInter);
                                                                                                        if (textView11 != null) {
                                                                                                            i = R.id.refDialStripeInterCont;
                                                                                                            if (((LinearLayout) androidx.media3.extractor.a.i(view, R.id.refDialStripeInterCont)) != null) {
                                                                                                                i = R.id.refDialStripePlan;
                                                                                                                TextView textView12 = (TextView) androidx.media3.extractor.a.i(view, R.id.refDialStripePlan);
                                                                                                                if (textView12 != null) {
                                                                                                                    i = R.id.refDialStripePlanCont;
                                                                                                                    if (((LinearLayout) androidx.media3.extractor.a.i(view, R.id.refDialStripePlanCont)) != null) {
                                                                                                                        i = R.id.refDialStripePrice;
                                                                                                                        TextView textView13 = (TextView) androidx.media3.extractor.a.i(view, R.id.refDialStripePrice);
                                                                                                                        if (textView13 != null) {
                                                                                                                            i = R.id.refDialStripePriceCont;
                                                                                                                            if (((LinearLayout) androidx.media3.extractor.a.i(view, R.id.refDialStripePriceCont)) != null) {
                                                                                                                                i = R.id.refDialStripeStatus;
                                                                                                                                TextView textView14 = (TextView) androidx.media3.extractor.a.i(view, R.id.refDialStripeStatus);
                                                                                                                                if (textView14 != null) {
                                                                                                                                    i = R.id.refDialStripeStatusCont;
                                                                                                                                    if (((LinearLayout) androidx.media3.extractor.a.i(view, R.id.refDialStripeStatusCont)) != null) {
                                                                                                                                        // The second pair of header texts is checked only
                                                                                                                                        // after all stripe rows. So if both a stripe row and
                                                                                                                                        // one of these headers are missing, the stripe row
                                                                                                                                        // is the one reported.
                                                                                                                                        i = R.id.refDialogHeader;
                                                                                                                                        if (((TextView) androidx.media3.extractor.a.i(view, R.id.refDialogHeader)) != null) {
                                                                                                                                            i = R.id.refDialogHeaderDescription;
                                                                                                                                            if (((TextView) androidx.media3.extractor.a.i(view, R.id.refDialogHeaderDescription)) != null) {
                                                                                                                                                i = R.id.stripePlan;
                                                                                                                                                // The stripe card and its button come last. A layout
                                                                                                                                                // missing only stripeRefundBtn still fails after 35
                                                                                                                                                // successful checks, with i pointing at
                                                                                                                                                // stripeRefundBtn.
                                                                                                                                                MaterialCardView materialCardView2 = (MaterialCardView) androidx.media3.extractor.a.i(view, R.id.stripePlan);
                                                                                                                                                if (materialCardView2 != null) {
                                                                                                                                                    i = R.id.stripeRefundBtn;
                                                                                                                                                    MaterialButton materialButton2 = (MaterialButton) androidx.media3.extractor.a.i(view, R.id.stripeRefundBtn);
                                                                                                                                                    if (materialButton2 != null) {
                                                                                                                                                        // The argument order must match the constructor's
                                                                                                                                                        // parameter list. The root is cast to ScrollView
                                                                                                                                                        // last, so a different root class fails with
                                                                                                                                                        // ClassCastException only after every child check
                                                                                                                                                        // succeeded.
                                                                                                                                                        return new ItemChatbotBillingDialogBinding((ScrollView) view, materialButton, materialCardView, textView, textView2, linearLayout, textView3, textView4, textView5, textView6, textView7, textView8, textView9, linearLayout2, textView10, textView11, textView12, textView13, textView14, materialCardView2, materialButton2);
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
                            }
                        }
                    }
                }
            }
        }
        // This is the shared exit for all 36 checks. getResourceName expands i to its
        // package:type/entry name; for example, a missing refDialStripeEmailCont produces the
        // fixed prefix followed by that entry's full name. getResourceName throws
        // Resources.NotFoundException if i has no name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
