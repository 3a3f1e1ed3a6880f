/*
 * Static helpers gathered in one class that cannot be instantiated: a Room query wrapper and two
 * UI helpers, one for dialog fragments and one for the soft keyboard.
 */
package com.facebook.applinks;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.room.util.DBUtil;

/**
 * The minified build's merged static class under this name (no Facebook class): Room's DBUtil
 * handed on to, beside the app's own helpers (dismiss a dialog by tag, hide the keyboard).
 */
public final class b {
    private b() {
    }

    /** DBUtil.query(db, query, maybeCopy = false, signal = null). */
    public static Cursor o(RoomDatabase db, SupportSQLiteQuery query) {
        // With maybeCopy false, Room's cursor is returned as it is, not copied into memory; a null
        // cancellation signal means the query cannot be cancelled.
        return DBUtil.query(db, query, false, null);
    }

    /** Dismisses the dialog already shown under tag, so only one dialog with it is up at a time. */
    public static void i(FragmentManager fragmentManager, String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        // A missing tag or a fragment that is not a dialog leaves everything as it is;
        // dismissAllowingStateLoss works even after the state has been saved.
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    /** Hides the soft keyboard still bound to the finishing activity's focused view. */
    public static void j(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view or no input service there is nothing to hide, so the call is
        // skipped.
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
