/*
 * Stateless helpers for views and the system: dp conversion, notification-listener access, app
 * icons, toasts, time stamps and a share chooser, next to pass-throughs to Koin's scope lookup and
 * the RxJava 2 to RxJava 3 bridge. The toast and image helpers touch the UI, so they belong on the
 * main thread.
 */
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
        // Example: at a density of 2.0, 16 dp gives 32 px; the result stays a float, so callers
        // round it themselves.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Koin's ComponentCallbacks.getKoinScope. */
    public static Scope z(ComponentCallbacks callbacks) {
        return AndroidKoinScopeExtKt.getKoinScope(callbacks);
    }

    /** Whether the user has given the app notification-listener access. */
    public static boolean E(Context context) {
        // The list holds package names of enabled listeners, so this is true only while the app's
        // listener switch is on in system settings.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /** RxJavaBridge.toV3Completable: a Room (RxJava 2) Completable as an RxJava 3 one. */
    public static io.reactivex.rxjava3.core.Completable q0(io.reactivex.Completable source) {
        return hu.akarnokd.rxjava3.bridge.RxJavaBridge.toV3Completable(source);
    }

    /** Shows the icon of the installed app with this package name, or the default app icon. */
    public static void c0(android.widget.ImageView imageView, String packageName) {
        android.content.pm.PackageManager packageManager = imageView.getContext().getPackageManager();
        try {
            imageView.setImageDrawable(packageManager.getApplicationIcon(packageName));
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // An uninstalled package shows the system's default icon instead of leaving the view
            // empty.
            imageView.setImageDrawable(packageManager.getDefaultActivityIcon());
        }
    }

    /** RxJavaBridge.toV3Flowable: an RxJava 2 Flowable as an RxJava 3 one. */
    public static <T> io.reactivex.rxjava3.core.Flowable<T> r0(io.reactivex.Flowable<T> source) {
        return hu.akarnokd.rxjava3.bridge.RxJavaBridge.toV3Flowable(source);
    }

    /** App helper: a short toast of the string resource. */
    public static void h0(Context context, int messageRes) {
        android.widget.Toast.makeText(context, messageRes, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** App helper: the current time as "HH:mm", the chat messages' time stamp. */
    public static String n0() {
        // Uses the device clock in its default time zone, on a 24-hour clock, so 3 pm shows as
        // 15:00.
        return new java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault()).format(new java.util.Date());
    }

    /** App helper: the instructions screen's "Send" menu item shares the app's store page. */
    public static void u0(android.app.Activity activity) {
        android.content.Intent send = new android.content.Intent(android.content.Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(android.content.Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // A null title leaves the chooser's default title; the chooser appears even when only one
        // app can handle the share.
        activity.startActivity(android.content.Intent.createChooser(send, null));
    }
}
