package androidx.core.graphics.drawable;

import android.graphics.drawable.Drawable;

/** The minified build's name for DrawableCompat: each member hands on to it. */
public final class b {
    private b() {
    }

    /** DrawableCompat.setTint. */
    public static void g(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }
}
