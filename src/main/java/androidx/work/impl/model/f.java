package androidx.work.impl.model;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.util.TypedValue;

import androidx.core.app.NotificationManagerCompat;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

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

    /** Koin's ComponentCallbacks.getKoinScope. */
    public static Scope z(ComponentCallbacks callbacks) {
        return AndroidKoinScopeExtKt.getKoinScope(callbacks);
    }

    /** Whether the user has given the app notification-listener access. */
    public static boolean E(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /** App helper: a short toast of the string resource. */
    public static void h0(Context context, int messageRes) {
        android.widget.Toast.makeText(context, messageRes, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** App helper: the current time as "HH:mm", the chat messages' time stamp. */
    public static String n0() {
        return new java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault()).format(new java.util.Date());
    }
}
