// Stand-in for the Play Core dialog wrapper activity, which can't run here: it has no Play dialog
// to show, so it finishes at once.
package com.google.android.play.core.common;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class PlayCoreDialogWrapperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("PlayCoreDialogWrapper", "no Play dialog here; finishing");
        finish();
    }
}
