package androidx.work.impl.model;

import android.content.Context;
import android.util.TypedValue;

/**
 * The minified build's merged static class under this name: app helpers (dp to px) beside
 * library hand-ons.
 */
public final class f {
    private f() {
    }

    /** Converts dp to px with the context's display metrics. */
    public static float r(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** RxJavaBridge.toV3Completable: an RxJava 2 Completable as an RxJava 3 one. */
    public static io.reactivex.rxjava3.core.Completable q0(io.reactivex.Completable source) {
        return hu.akarnokd.rxjava3.bridge.RxJavaBridge.toV3Completable(source);
    }

    /** RxJavaBridge.toV3Flowable: an RxJava 2 Flowable as an RxJava 3 Flowable. */
    public static <T> io.reactivex.rxjava3.core.Flowable<T> r0(io.reactivex.Flowable<T> source) {
        return hu.akarnokd.rxjava3.bridge.RxJavaBridge.toV3Flowable(source);
    }
}
