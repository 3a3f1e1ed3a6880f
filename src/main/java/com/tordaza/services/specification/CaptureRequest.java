/*
 * Holds one capture request: the display id, a visibility flag, the window bounds and the capture
 * details, with a check that reports whether those bounds cover no area.
 */
package com.tordaza.services.specification;

import android.graphics.Rect;

public final class CaptureRequest
{
    public final int displayId;
    public final Rect bounds;
    public final boolean visible;
    public final CaptureSpec details;
	
	public CaptureRequest(int displayId, boolean visible, Rect bounds, CaptureSpec details) {
        this.displayId = displayId;
        this.bounds = bounds;
        this.visible = visible;
        this.details = details;
    }
	
    public final boolean isBoundsEmpty()
    {
        boolean result = false;
        // A rect whose left equals its right, such as 10 to 10, has zero width, so it counts as
        // empty.
        if (bounds.left > bounds.right || bounds.top > bounds.bottom || bounds.isEmpty()) {
            result = true;
        }
        return result;
    }
}
