/*
 * Adapts a Kotlin one-argument callback to an RxJava Consumer, so each emitted item is handed to
 * the callback. The kind chosen at construction decides whether the callback's return value is
 * dropped, or passed to m0.m together with the label "invoke(...)".
 */
package com.app.adTranquilityPro.settingsmain.ui.chatbotsupport;

import com.google.firebase.crashlytics.internal.model.m0;

import kotlin.jvm.functions.Function1;

public final class ChatbotSupportCallbackConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final Function1 callback;

    public ChatbotSupportCallbackConsumer(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        int kind = this.kind;
        Function1 callback = this.callback;
        switch (kind) {
            case 0:
                callback.invoke(obj);
                return;
            default:
                m0.m(callback.invoke(obj), "invoke(...)");
                return;
        }
    }
}
