/*
 * Stateless helpers that work only on what they are passed. i and p pass straight through to
 * ViewBindings and Room's cursor utility, f wraps one preferences edit around a writer lambda, o
 * and S turn a package name or a time into display text, and P opens the plans activity and then
 * runs a callback.
 */
package androidx.media3.extractor;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;

import androidx.room.util.CursorUtil;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

/**
 * The minified build's merged static class under this name: ViewBindings and Room cursor helpers
 * (handed on to those libraries) and the app's preferences-edit helper.
 */
public final class a {
    private a() {
    }

    /** ViewBindings.findChildViewById. */
    public static <T extends View> T i(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** Room's CursorUtil.getColumnIndexOrThrow. */
    public static int p(Cursor cursor, String name) {
        // Throws IllegalArgumentException when the cursor lacks the column, so a schema mismatch
        // surfaces at the read.
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** Edits the preferences with the given writer and applies the change. */
    public static void f(SharedPreferences preferences, Function1<? super SharedPreferences.Editor, ?> writer) {
        SharedPreferences.Editor editor = preferences.edit();
        writer.invoke(editor);
        // apply updates the in-memory values at once and writes to disk in the background,
        // returning no success flag.
        editor.apply();
    }

    /** The label of the installed app with this package name, or the package name itself. */
    public static String o(android.content.Context context, String packageName) {
        android.content.pm.PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // A package that is not installed falls back to its raw name, so a removed app still
            // gets a readable label.
            return packageName;
        }
    }

    /** Formats the time in millis with the pattern in the default locale. */
    public static String S(long timeMillis, String pattern) {
        // A new formatter on each call shares no state between threads; an invalid pattern throws
        // IllegalArgumentException.
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(new java.util.Date(timeMillis));
    }

    /**
     * App helper: the plans have been loaded, so the plans screen is shown for the activity, then
     * {@code onShown} runs (the callers reset the plan state to Idle).
     */
    public static void P(android.app.Activity activity, kotlin.jvm.functions.Function0<?> onShown) {
        activity.startActivity(new android.content.Intent().setClassName(activity,
                "com.app.adTranquilityPro.subscriptions.ui.plans.PlansActivity"));
        // Runs as soon as startActivity returns, before the plans screen is actually visible.
        onShown.invoke();
    }
}
