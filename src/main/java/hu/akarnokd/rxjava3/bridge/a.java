/*
 * Passes completion through a() and errors through onError from an io.reactivex source to an
 * io.reactivex.rxjava3 downstream. c stores the upstream handle in b and hands this object down,
 * so dispose reaches that upstream only after c has run.
 */
package hu.akarnokd.rxjava3.bridge;

public final class a
implements io.reactivex.c, io.reactivex.rxjava3.disposables.b {

    public final io.reactivex.rxjava3.core.c a;
    
    public io.reactivex.disposables.c b;

    public a(io.reactivex.rxjava3.core.c downstream) {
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
    public final void c(io.reactivex.disposables.c d) {
        this.b = d;
        a.c(this);
    }
    
    @Override
    public final void dispose() {
        b.dispose();
    }
}
