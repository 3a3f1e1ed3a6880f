/*
 * Passes errors and each value from b to an io.reactivex.rxjava3 downstream. c stores the upstream
 * handle and hands this object down, so dispose reaches the upstream only after c has run.
 */
package hu.akarnokd.rxjava3.bridge;

import io.reactivex.p;
import io.reactivex.rxjava3.core.u;

public final class g
implements p, io.reactivex.rxjava3.disposables.b {

    public final u a;

    public io.reactivex.disposables.c b;

    public g(u downstream) {
        this.a = downstream;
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
