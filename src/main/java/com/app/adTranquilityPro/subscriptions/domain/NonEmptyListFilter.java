/*
 * Supplies two shared instances of one RxJava callback class, which acts both as a filter that
 * passes only non-empty lists and as a mapping that returns its input, cast to Single, unchanged.
 */
package com.app.adTranquilityPro.subscriptions.domain;

import com.google.firebase.crashlytics.internal.model.m0;

import java.util.Collection;
import java.util.List;

public final class NonEmptyListFilter implements io.reactivex.rxjava3.functions.Predicate,
        io.reactivex.rxjava3.functions.Function {

    public static final NonEmptyListFilter mapper =
            new NonEmptyListFilter();

    public static final NonEmptyListFilter predicate =
            new NonEmptyListFilter();

    @Override
    public Object apply(Object obj) {
        // flatMap hands each emitted value to this method, so that value must itself be a Single
        // or the cast throws.
        io.reactivex.rxjava3.core.Single item = (io.reactivex.rxjava3.core.Single) obj;
        m0.q(item, "it");
        return item;
    }

    @Override
    public boolean test(Object obj) {
        List list = (List) obj;
        m0.q(list, "it");
        return !((Collection) list).isEmpty();
    }
}
