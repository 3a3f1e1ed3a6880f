/*
 * Turns an activity's raw motion events into scroll, fling, scale and tap notifications for
 * UEWindowCallback listeners. dispatchTouchEvent records the events and feeds the scale detector
 * and, when its result allows, the gesture detector, which call back into the listener methods
 * here. Those methods store events in the inherited fields, move gestureState and set static
 * detection flags and events on UEWindowCallback. At ACTION_UP after a scroll or fling, scroll
 * listeners get onScrollFinished and the stored events are cleared for the next gesture.
 */
package com.tordaza.detectors;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;

import com.tordaza.interfaces.recording.RecordingListener;
import com.tordaza.models.recording.UEWindowCallback;
import com.tordaza.models.recording.enums.GestureType;
import com.tordaza.services.recording.RecordingController;
import com.tordaza.utilities.WindowUtils;

import java.util.ArrayList;

public final class TouchGestureDetector extends BaseTouchDetector implements TouchGestureSource, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, ScaleGestureDetector.OnScaleGestureListener {
    public final GestureDetector gestureDetector;
    // 0 = idle, 1 = scrolling, 2 = flinging
    public int gestureState;
    /**
     * Entries of all three lists are cast to UEWindowCallback when a gesture fires, so any other
     * type there fails with ClassCastException.
     */
    public final ArrayList scaleListeners;
    public final ScaleGestureDetector scaleDetector;
    public final ArrayList scrollListeners;
    public final ArrayList tapListeners;
    
    public TouchGestureDetector(Activity activity) {
        super(activity);
            this.scaleDetector = new ScaleGestureDetector(activity.getBaseContext(), (ScaleGestureDetector.OnScaleGestureListener) this);
            this.gestureDetector = new GestureDetector(activity.getBaseContext(), this);
            this.scrollListeners = new ArrayList();
            this.scaleListeners = new ArrayList();
            this.tapListeners = new ArrayList();
            this.gestureState = 0;
            // Registering as double-tap listener is what makes the gesture detector call
            // onDoubleTap and onSingleTapConfirmed.
            this.getGestureDetector().setOnDoubleTapListener((GestureDetector.OnDoubleTapListener) this);

    }

    public TouchGestureDetector(Activity activity, ScrollListener scrollListener, ScaleListener scaleListener, TapListener tapListener) {
        this(activity);
        this.addListener(scrollListener);
        this.addListener(scaleListener);
        this.addListener(tapListener);
    }

    /**
     * Keeps the text of the last pressed, selected or hovered touchable view in getTouchables
     * order; if none match, touchedViewText keeps its old value, and errors are printed and
     * ignored.
     */
    public final void updateTouchedViewText() {
        try {
            Activity activity = (Activity) this.activityRef.get();
            if (activity == null) {
                return;
            }
            Window window = activity.getWindow();
            if (!WindowUtils.isValidWindow(window)) {
                return;
            }
            for (View view : window.getDecorView().getRootView().getTouchables()) {
                if (view.isPressed() == false && view.isSelected() == false && view.isHovered() == false) {
                    continue;
                }
                String text = WindowUtils.getViewText(view);
                // A 120-character label becomes its first 90 characters plus an ellipsis, 93 in
                // all.
                if (text.length() > 90) {
                    text = text.substring(0, 90) + "...";
                }
                this.touchedViewText = text;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final GestureDetector getGestureDetector() {
        return this.gestureDetector;
    }
    
    /**
     * Generic motion goes only to the gesture detector, bypassing the scale detector and the state
     * tracking of dispatchTouchEvent.
     */
    public boolean dispatchGenericMotionEvent(MotionEvent event) {

        if (event == null) {
            return false;
        }
        
        return this.getGestureDetector().onGenericMotionEvent(event);
    }

    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }

        this.currentEvent = event;

        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.downEvent = event;
        }

        boolean scaleDetectorResult = this.scaleDetector.onTouchEvent(event);

        boolean gestureHandled;
        // When the scale detector's return equals its in-progress state the event counts as
        // handled and the gesture detector never sees it; only a mismatch lets taps, scrolls and
        // flings be found from this event.
        if (scaleDetectorResult == this.scaleDetector.isInProgress()) {
            event.getPointerCount();
            event.getDownTime();
            gestureHandled = true;
        } else {
            gestureHandled = this.gestureDetector.onTouchEvent(event);
        }

        // Read after the detectors ran, so a fling reported for this very ACTION_UP already
        // counts.
        boolean notifyScrollListeners = (gestureState == 1 || gestureState == 2);

        // Resetting state and events here is what lets onScroll treat the next scroll as new; a
        // tap-only gesture skips this block and leaves them in place.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (notifyScrollListeners) {
                // check final gesture state
                notifyScrollListeners = (gestureState == 1 || gestureState == 2);

                this.flingEvent = event;

                if (gestureState != 0) {
                    gestureState = 0;
                }

                if (notifyScrollListeners) {
                    for (Object listener : scrollListeners) {
                        ((UEWindowCallback) listener).onScrollFinished(this);
                    }
                }

                this.downEvent = null;
                this.scrollEvent = null;
                this.flingEvent = null;
                this.currentEvent = null;
            }
        }

        return gestureHandled;
    }

    /**
     * For each tap listener, sets the static double-tap flag and event, calls the shared
     * gestureHandler's onGestureStarted while holding that listener's monitor, then reports
     * DOUBLE_TAP; with no listeners only downEvent changes.
     */
    @Override
    public boolean onDoubleTap(MotionEvent event) {
        this.downEvent = event;

        for (int i = 0; i < tapListeners.size(); ++i) {
            UEWindowCallback callback = (UEWindowCallback) tapListeners.get(i);
            MotionEvent tapEvent = this.downEvent;
            UEWindowCallback.doubleTapDetected = true;
            UEWindowCallback.doubleTapEvent = tapEvent;
            synchronized (callback) {
                UEWindowCallback.gestureHandler.onGestureStarted();
            }
            callback.onGesture(GestureType.DOUBLE_TAP, tapEvent, this);
        }

        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
            return true;
    }

    /**
     * Returning false makes the gesture detector report the down event as unhandled, though later
     * callbacks still arrive.
     */
    @Override
    public boolean onDown(MotionEvent event) {
            this.downEvent = event;
            return false;
    }

    /**
     * Only records the events and marks flinging; listeners learn of it through onScrollFinished
     * at ACTION_UP.
     */
    @Override
    public boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float velocityX, float velocityY) {
        this.downEvent = startEvent;
        this.flingEvent = endEvent;
        
        if(2 != this.gestureState) {
            this.gestureState = 2;
        }

        return true;
    }

    /**
     * touchedViewText is refreshed first so listeners can read the pressed view's text when
     * LONG_PRESS is reported.
     */
    @Override
    public void onLongPress(MotionEvent event) {

            this.downEvent = event;
            this.updateTouchedViewText();
            for(int i = 0; i < this.tapListeners.size(); ++i) {
                UEWindowCallback callback = (UEWindowCallback) this.tapListeners.get(i);
                MotionEvent pressEvent = this.downEvent;
                UEWindowCallback.longPressDetected = true;
                UEWindowCallback.longPressEvent = pressEvent;
                synchronized (callback) {
                    UEWindowCallback.gestureHandler.onGestureStarted();
                }
                callback.onGesture(GestureType.LONG_PRESS, pressEvent, this);
            }
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleDetector) {
        double scaleFactor = scaleDetector.getScaleFactor();
        if (scaleFactor < 0.1) {
            return false;
        }

        for(int i = 0; i < this.scaleListeners.size(); ++i) {
            UEWindowCallback.scaleDetected = true;
            UEWindowCallback.scaleEvent = this.currentEvent;
        }

        return true;
    }

    /**
     * Returning true lets ScaleGestureDetector continue the gesture; each scale listener's start
     * runs under its own monitor.
     */
    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleDetector) {
        for (int i = 0; i < scaleListeners.size(); i++) {
            UEWindowCallback callback = (UEWindowCallback) this.scaleListeners.get(i);
            synchronized (callback) {
                UEWindowCallback.gestureHandler.onGestureStarted(true);
            }
        }

        return true;
    }

    /**
     * Listeners hear the end before currentEvent is cleared; the next dispatched event sets it
     * again.
     */
    @Override
    public void onScaleEnd(ScaleGestureDetector scaleDetector) {

        for(int i = 0; i < this.scaleListeners.size(); i++) {
            UEWindowCallback callback = (UEWindowCallback) this.scaleListeners.get(i);
            callback.onScaleFinished(this);
        }
        this.currentEvent = null;
    }

    @Override
    public boolean onScroll(MotionEvent startEvent, MotionEvent endEvent, float distanceX, float distanceY) {
        if (startEvent != null && endEvent != null) {
            if (this.scaleDetector.isInProgress()) {
                return false;
            }

            // scrollEvent is null only until a gesture's first scroll step and is cleared at
            // ACTION_UP, so onGestureStarted runs once per scroll gesture, not per step.
            if (this.scrollEvent == null) {
                for (int i = 0; i < scrollListeners.size(); i++) {
                    UEWindowCallback callback = (UEWindowCallback) this.scrollListeners.get(i);
                    synchronized (callback) {
                        UEWindowCallback.gestureHandler.onGestureStarted(true);
                    }
                }
            }
            this.downEvent = startEvent;
            this.scrollEvent = endEvent;

            if (1 != this.gestureState) {
                this.gestureState = 1;
            }

            // Every step rewrites the shared static start and end events and calls
            // onScrollDetected on any listener's recording listener, cast to RecordingController.
            for (int j = 0; j < this.scrollListeners.size(); j++) {
                UEWindowCallback callback = (UEWindowCallback) this.scrollListeners.get(j);
                UEWindowCallback.scrollDetected = true;
                UEWindowCallback.scrollStartEvent = this.downEvent;
                UEWindowCallback.scrollEndEvent = this.scrollEvent;
                RecordingListener recordingListener = callback.recordingListener;
                if (recordingListener != null) {
                    ((RecordingController) recordingListener).onScrollDetected();
                }
            }

            return true;
        }

        return false;
    }

    @Override
    public void onShowPress(MotionEvent event) {

    }

    /**
     * The gesture detector calls this only after the double-tap window passes without a second
     * tap, so a double tap never also reports SINGLE_TAP.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {

        this.downEvent = event;
        for(int i = 0; i < this.tapListeners.size(); ++i) {
            UEWindowCallback callback = (UEWindowCallback) this.tapListeners.get(i);
            MotionEvent tapEvent = this.downEvent;
            UEWindowCallback.singleTapDetected = true;
            UEWindowCallback.singleTapEvent = tapEvent;
            synchronized (callback) {
                UEWindowCallback.gestureHandler.onGestureStarted();
            }
            RecordingListener recordingListener = callback.recordingListener;
            if (recordingListener != null) {
                ((RecordingController) recordingListener).onSingleTapDetected();
            }
            callback.onGesture(GestureType.SINGLE_TAP, tapEvent, this);

        }

        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        this.updateTouchedViewText();

        return false;
    }
}
