/*
 * Holds a source in the field a, and d subscribes it through its g0 method with a g that forwards
 * every signal to the given observer.
 */
package hu.akarnokd.rxjava3.bridge;

import androidx.work.impl.g0;

import io.reactivex.rxjava3.core.s;
import io.reactivex.rxjava3.core.u;

public final class h extends s {

    public final g0 a;

    public h(io.reactivex.internal.operators.single.b source) {
        this.a = source;
    }

    @Override
    public final void d(u observer) {
        g parent = new g(observer);
        a.g0(parent);
    }
}
