/*
 * Wraps an io.reactivex source as an io.reactivex.rxjava3 type, and e subscribes it through a
 * forwarding a.
 */
package hu.akarnokd.rxjava3.bridge;

import com.google.firebase.crashlytics.internal.model.f0;

public final class b extends io.reactivex.rxjava3.core.b {

    public final io.reactivex.b a;

    public b(io.reactivex.b source) {
        this.a = source;
    }

    @Override
    public final void e(io.reactivex.rxjava3.core.c observer) {
        a parent = new a(observer);
        try {
            this.a.a(parent);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            f0.X(ex);
            f0.R(ex);
            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(ex);
            throw npe;
        }
    }
}
