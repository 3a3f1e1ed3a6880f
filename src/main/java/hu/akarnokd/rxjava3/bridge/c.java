/*
 * Passes completion, errors and each value from d straight to an org.reactivestreams subscriber. h
 * stores the upstream subscription in b and hands this object down, so request and cancel coming
 * from downstream are relayed upstream, which works only after h has run.
 */
package hu.akarnokd.rxjava3.bridge;

public final class c
implements io.reactivex.g, io.reactivex.rxjava3.core.f, org.reactivestreams.c {

    public final org.reactivestreams.b a;
    
    public org.reactivestreams.c b;

    public c(org.reactivestreams.b downstream) {
        this.a = downstream;
    }

    @Override
    public final void a() {
        a.a();
    }

    @Override
    public final void onError(Throwable t) {
        a.onError(t);
    }

    @Override
    public final void d(Object t) {
        a.d(t);
    }

    @Override
    public final void h(org.reactivestreams.c s) {
        this.b = s;
        a.h(this);
    }

    @Override
    public final void cancel() {
        b.cancel();
    }

    @Override
    public final void request(long n) {
        b.request(n);
    }
}
