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
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** Edits the preferences with the given writer and applies the change. */
    public static void f(SharedPreferences preferences, Function1<? super SharedPreferences.Editor, ?> writer) {
        SharedPreferences.Editor editor = preferences.edit();
        writer.invoke(editor);
        editor.apply();
    }

    /**
     * App helper: the plans have been loaded, so the plans screen is shown for the activity, then
     * {@code onShown} runs (the callers reset the plan state to Idle).
     */
    public static void P(android.app.Activity activity, kotlin.jvm.functions.Function0<?> onShown) {
        activity.startActivity(new android.content.Intent(activity,
                com.app.adTranquilityPro.subscriptions.ui.plans.PlansActivity.class));
        onShown.invoke();
    }
}
