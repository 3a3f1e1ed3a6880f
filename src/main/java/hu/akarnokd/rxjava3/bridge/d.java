/*
 * Wraps an io.reactivex source, and k subscribes it through a c built around the given subscriber.
 */
package hu.akarnokd.rxjava3.bridge;

public final class d extends io.reactivex.rxjava3.core.e {

    public final io.reactivex.d b;

    public d(io.reactivex.d source) {
        this.b = source;
    }

    @Override
    public final void k(org.reactivestreams.b s) {
        c parent = new c(s);
        this.b.a(parent);
    }
}
