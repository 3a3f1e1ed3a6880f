/*
 * Holds the same array reference as R.styleable.PlayButtonView, for obtainStyledAttributes calls.
 */
package com.app.adTranquilityPro;

import com.app.AdTranquilityPro.R;

/** The app's styleable attribute arrays, under the name the custom views read them by. */
public final class Styleable {
    public static final int[] PlayButtonView = R.styleable.PlayButtonView;

    private Styleable() {
    }
}
