package androidx.core.widget;

import android.content.res.ColorStateList;
import android.widget.ImageView;

/** The minified build's name for ImageViewCompat: each member hands on to it. */
public final class f {
    private f() {
    }

    /** ImageViewCompat.setImageTintList. */
    public static void c(ImageView view, ColorStateList tint) {
        ImageViewCompat.setImageTintList(view, tint);
    }
}
