/*
 * Runnable that disposes of one bitmap when run, either recycling it directly or passing it to
 * ScreenshotCapture.recycleBitmap, according to the action code fixed at construction.
 */
package com.tordaza.recording;

import android.graphics.Bitmap;

import com.tordaza.services.screenshot.ScreenshotCapture;

public final class BitmapTask implements Runnable {
    public final int action;
    public final Bitmap bitmap;

    public BitmapTask(Bitmap bitmap, int action) {
        this.action = action;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // action 1 hands the bitmap to the screenshot service; any other value recycles it
        switch (action) {
            case 0:
                bitmap.recycle();
                break;
            case 1:
                // The bitmap is not recycled here; ScreenshotCapture decides what to do with it.
                ScreenshotCapture.recycleBitmap(bitmap);
                break;
            default:
                bitmap.recycle();
                break;
        }
    }
}
