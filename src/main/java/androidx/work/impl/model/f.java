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

    /** Whether the user has granted this app notification-listener access. */
    public static boolean E(Context context) {
        return androidx.core.app.NotificationManagerCompat.getEnabledListenerPackages(context)
                .contains(context.getPackageName());
    }
}
