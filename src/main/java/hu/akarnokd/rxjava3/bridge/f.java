/*
 * Wraps a source, and L subscribes it through an e built around the given observer, so each signal
 * passes on unchanged.
 */
package hu.akarnokd.rxjava3.bridge;

public final class f extends io.reactivex.rxjava3.core.g {

    public final io.reactivex.h b;

    public f(io.reactivex.internal.operators.maybe.a source) {
        this.b = source;
    }

    @Override
    public final void L(io.reactivex.rxjava3.core.h observer) {
        e parent = new e(observer);
        b.a(parent);
    }
}
