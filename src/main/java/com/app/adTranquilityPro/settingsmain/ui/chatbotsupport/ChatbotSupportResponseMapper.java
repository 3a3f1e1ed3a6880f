/*
 * Provides two shared RxJava mapping functions for the chatbot screen. titleMapper turns a plan
 * list into a Single that holds the first plan's price text. errorMapper logs an error and turns
 * it into a Single of an empty string, so a failed price lookup still yields a value downstream.
 */
package com.app.adTranquilityPro.settingsmain.ui.chatbotsupport;

import timber.log.Timber;
import android.util.Log;

import com.app.adTranquilityPro.subscriptions.ui.plans.PlanInfo;
import com.google.firebase.crashlytics.internal.model.m0;

import java.util.List;
import java.util.Objects;

public final class ChatbotSupportResponseMapper implements io.reactivex.rxjava3.functions.Function {

    public static final ChatbotSupportResponseMapper titleMapper = new ChatbotSupportResponseMapper(0);

    public static final ChatbotSupportResponseMapper errorMapper = new ChatbotSupportResponseMapper(1);
    public final int kind;

    public ChatbotSupportResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                List list = (List) obj;
                // Only the first plan is used; an empty list makes get(0) throw
                // IndexOutOfBoundsException.
                String periodPrice = ((PlanInfo) list.get(0)).periodPrice;
                Log.d("tag777", String.valueOf(periodPrice));
                // Price and currency are joined with no separator, e.g. "4.99" and "USD" give
                // "4.99USD".
                String price = periodPrice + ((PlanInfo) list.get(0)).currencyCode;
                Objects.requireNonNull(price, "item is null");
                return io.reactivex.rxjava3.core.Single.just(price);
            }
            default: {
                Throwable throwable = (Throwable) obj;
                m0.q(throwable, "throwable");
                Timber.Forest.e(throwable);
                return io.reactivex.rxjava3.core.Single.just("");
            }
        }
    }
}
