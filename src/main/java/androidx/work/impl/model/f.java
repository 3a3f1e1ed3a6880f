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

    /** Shows a short toast with the string resource. */
    public static void h0(Context context, int resId) {
        android.widget.Toast.makeText(context, resId, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** The current time as "HH:mm" in the default locale, as chat messages show it. */
    public static String n0() {
        return new java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault()).format(new java.util.Date());
    }

    /** The "send" menu action: offers the app's store link to the apps that can send text. */
    public static void u0(android.app.Activity activity) {
        android.content.Intent send = new android.content.Intent(android.content.Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(android.content.Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(android.content.Intent.createChooser(send, null));
    }
}
