/*
 * Passes completion, errors and each value from b straight to an io.reactivex.rxjava3 downstream.
 * c keeps the upstream handle in b and hands this object down, so dispose reaches the upstream
 * once c has run.
 */
package hu.akarnokd.rxjava3.bridge;

import io.reactivex.i;

public final class e
implements i, io.reactivex.rxjava3.disposables.b {

    public final io.reactivex.rxjava3.core.h a;

    public io.reactivex.disposables.c b;

    public e(io.reactivex.rxjava3.core.h downstream) {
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
    public final void b(Object t) {
        a.b(t);
    }

    @Override
    public final void c(io.reactivex.disposables.c d) {
        this.b = d;
        a.c(this);
    }

    @Override
    public final void dispose() {
        b.dispose();
    }
}
