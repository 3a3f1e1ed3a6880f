/*
 * Filters a stream of ProtectionEvent values, letting through only those that differ from the view
 * model's current `workState`. The default `accept` branch of ModelSupplier is the code that
 * writes `workState`.
 */
package com.app.adTranquilityPro.app.ui.main;

import com.app.adTranquilityPro.app.ui.data.ProtectionEvent;
import com.google.firebase.crashlytics.internal.model.m0;

public final class ModelMapper implements io.reactivex.rxjava3.functions.Predicate<Object> {
    public final MainViewModel viewModel;

    public ModelMapper(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public final boolean test(Object obj) {
        ProtectionEvent protectionEvent = (ProtectionEvent) obj;
        m0.q(protectionEvent, "it");
        return !m0.h(protectionEvent, this.viewModel.workState);
    }
}
