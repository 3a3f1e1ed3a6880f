/*
 * Carries one captured frame, its index and a last-frame flag across processes as a Parcelable.
 * The Parcel constructor reads the fields in the same order writeToParcel writes them.
 */
package com.tordaza.services.screenshot;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public final class ScreenshotFrame implements Parcelable {

    public static final Parcelable.Creator<ScreenshotFrame> CREATOR = new ScreenshotFrameCreator();
    public final Bitmap bitmap;
    public final int frameIndex;
    public final boolean isLastFrame;

    public ScreenshotFrame(int frameIndex, boolean isLastFrame, Bitmap bitmap) {
        this.frameIndex = frameIndex;
        this.isLastFrame = isLastFrame;
        this.bitmap = bitmap;
    }

    public ScreenshotFrame(Parcel parcel) {
        this(parcel.readInt(), parcel.readInt() != 0, (Bitmap) parcel.readParcelable(Bitmap.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.frameIndex);
        // The boolean travels as the int 1 or 0 and is read back as true when non-zero.
        parcel.writeInt(this.isLastFrame ? 1 : 0);
        // The bitmap is written as a nested Parcelable with the caller's flags.
        parcel.writeParcelable(this.bitmap, i);
    }
}
