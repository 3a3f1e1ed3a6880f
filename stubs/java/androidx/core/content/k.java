package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** The minified build's name for ContextCompat: each member hands on to it. */
public final class k {
    private k() {
    }

    /** ContextCompat.getColor. */
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    /** ContextCompat.getDrawable. */
    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
