/*
 * Captures an app window into a bitmap at one third of its size, blacks out masked regions,
 * optionally composites a separately drawn view or display node and a dark overlay, and forwards
 * the result as a ScreenshotFrame through the recording session's Messenger. captureActivity
 * starts the chain, and PixelCopy completes on the worker handler, whose HandlerThread is created
 * and started in the constructor. onPixelCopyResult then picks the display-node, overlay or
 * direct-send path. Failures are caught and logged, and the early stages also recycle the frame
 * bitmap. release stops both handlers, quits the thread and recycles the shared black pixel, so no
 * capture should start afterwards.
 */
package com.tordaza.services.screenshot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Messenger;
import android.os.Process;
import android.os.RemoteException;
import android.util.Log;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;

import androidx.media3.exoplayer.audio.c0;
import androidx.media3.exoplayer.source.x;

import com.app.adTranquilityPro.analytics.di.AnalyticsDiUtils;
import com.tordaza.external.displaycrawler.internal.model.DisplayNode;
import com.tordaza.models.recording.UEWindowCallback;
import com.tordaza.recording.BitmapTask;
import com.tordaza.services.recording.RecordingSession;
import com.tordaza.services.recording.RecordingTarget;
import com.tordaza.services.specification.CaptureLayer;
import com.tordaza.services.specification.CaptureRequest;
import com.tordaza.services.specification.CaptureSpec;
import com.tordaza.utilities.BitmapUtils;
import com.tordaza.utilities.HandlerProvider;
import com.tordaza.utilities.SdkLogger;
import com.tordaza.utilities.WindowUtils;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

public final class ScreenshotCapture implements HandlerProvider {

    /**
     * One-pixel black RGB_565 bitmap that is stretched over each masked rectangle; every capture
     * shares it, and only release recycles it.
     */
    public final Bitmap blackPixel;
    public final FrameSink frameSink;
    public final Handler mainHandler;
    /**
     * Foreground-priority thread behind workerHandler; PixelCopy callbacks and runOnRenderThread
     * work run on it.
     */
    public final HandlerThread renderThread;
    public final Handler workerHandler;

    public ScreenshotCapture(FrameSink frameSink) {
        HandlerThread handlerThread = new HandlerThread("com.tordaza.sdk.queue.render", Process.THREAD_PRIORITY_FOREGROUND);
        this.renderThread = handlerThread;
        // The thread is started before getLooper is read, because getLooper returns null for a
        // thread that is not alive.
        handlerThread.start();
        this.workerHandler = new Handler(handlerThread.getLooper());
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.blackPixel = createBlackBitmap();
        this.frameSink = frameSink;
    }

    // Entry points invoked by the posted runnables.
    public static void startViewCapture(ScreenshotCapture capture, ViewLayer viewLayer, Bitmap bitmap, CaptureRequest captureRequest) {
        capture.captureAsync(viewLayer, bitmap, captureRequest);
    }

    public static void mergeViewCapture(ScreenshotCapture capture, Bitmap bitmap, Bitmap bitmap2, ViewLayer viewLayer, CaptureRequest captureRequest) {
        capture.mergeDisplayLayers(bitmap, bitmap2, viewLayer, captureRequest);
    }

    public static void startDisplayNodeCapture(ScreenshotCapture capture, DisplayNode displayNode, Bitmap bitmap, CaptureRequest captureRequest) {
        capture.captureDisplayAsync(displayNode, bitmap, captureRequest);
    }

    public static void mergeDisplayNodeCapture(ScreenshotCapture capture, Bitmap bitmap, Bitmap bitmap2, DisplayNode displayNode, CaptureRequest captureRequest) {
        capture.mergeDisplayNodeLayers(bitmap, bitmap2, displayNode, captureRequest);
    }

    /**
     * Draws the view on the calling thread via renderView, which gives null when the view is
     * missing or has zero size. It then passes that bitmap and the frame bitmap to
     * runOnRenderThread. Any Throwable, including an Error such as OutOfMemoryError, is logged and
     * swallowed.
     */
    private void captureAsync(ViewLayer viewLayer, Bitmap bitmap, CaptureRequest captureRequest) {
        try {
            runOnRenderThread(new c0(this, bitmap, renderView(viewLayer), viewLayer, captureRequest, 5));
        } catch (Exception | Error e) {
            Log.println(4, "a", "UE : oASC-rouit: -> " + e.getMessage());
        }
    }

    /**
     * Same as captureAsync, except the content bitmap comes from the display node, which is given
     * mainHandler to produce it.
     */
    private void captureDisplayAsync(DisplayNode displayNode, Bitmap bitmap, CaptureRequest captureRequest) {
        try {
            runOnRenderThread(new c0(this, bitmap, displayNode.generateViewBitmap(this.mainHandler), displayNode, captureRequest, 6));
        } catch (Exception | Error e) {
            Log.println(4, "a", "UE : oASC-rouit: -> " + e.getMessage());
        }
    }

    /**
     * Starts an asynchronous PixelCopy of the window into bitmap, and the result arrives on
     * workerHandler in handlePixelCopyResult. The frame is skipped when the decor view has no size
     * or is not VISIBLE (0), or when privacy blocking is on.
     */
    public final void captureWindow(CaptureRequest captureRequest, Window window, Bitmap bitmap) {
        try {
            View decorView = window.getDecorView();
            if (decorView.getWidth() > 0 && decorView.getHeight() > 0 && decorView.getVisibility() == 0) {
                try {
                    ((RecordingSession) this.frameSink).getClass();
                    // The cast above throws if frameSink is not a RecordingSession, and the inner
                    // catch handles it.
                    if (!UEWindowCallback.isPrivacyBlocked()) {
                        PixelCopy.request(window, bitmap, copyResult -> handlePixelCopyResult(bitmap, captureRequest, copyResult), this.workerHandler);
                        // After a successful request the PixelCopy callback owns the bitmap, so it
                        // must not be recycled here.
                        return;
                    }
                    throw new ScreenshotException("Can't make a screenshot because of privacy issues, SKIPPING FRAME");
                } catch (Exception e) {
                    Log.println(4, "a", "UE : SC -> " + e.getMessage() + "\n" + Log.getStackTraceString(e));
                    return;
                }
            }
            // Reached only when the decor view check fails; the outer catch then recycles bitmap.
            throw new ScreenshotException("Can't make a screenshot because the view has not been rendered yet");
        } catch (Exception e2) {
            Log.println(4, "a", AnalyticsDiUtils.withMessage("UE : SC -> ", e2) + "\n" + Log.getStackTraceString(e2));
            recycleQuietly(bitmap);
        }
    }

    /**
     * drawBitmap can stretch a single black pixel over any rectangle, so masking needs no Paint
     * setup.
     */
    public static Bitmap createBlackBitmap() {
        Bitmap createBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
        createBitmap.eraseColor(Color.BLACK);
        return createBitmap;
    }

    /**
     * Darkens the whole frame with black at the overlay's alpha, then hands the overlay layer,
     * frame and request to runOnHandler. For example, alpha 0.5 gives drawARGB(127, 0, 0, 0).
     */
    public final void drawOverlayAndCapture(Bitmap bitmap, CaptureRequest captureRequest) {
        ViewLayer viewLayer = captureRequest.spec.overlayLayer;
        boolean hasOverlay = ((float) viewLayer.getOverlayAlpha()) > 0.0f;
        Canvas canvas = new Canvas(bitmap);
        float alpha = viewLayer.getOverlayAlpha();
        if (hasOverlay) {
            canvas.save();
            canvas.drawARGB((int) (alpha * 255.0f), 0, 0, 0);
            canvas.restore();
        }
        runOnHandler(new x(this, viewLayer, bitmap, captureRequest, 7));
    }

    // Draws the view bitmap, scaled down to a third, into the frame at the view's position.
    public static void drawScaledRect(Bitmap bitmap, Bitmap bitmap2, Rect rect) {
        // Integer division scales view coordinates to frame coordinates, e.g. (30,60,330,960)
        // becomes (10,20,110,320).
        Rect rect2 = new Rect(rect.left / 3, rect.top / 3, rect.right / 3, rect.bottom / 3);
        // The source must be a live, mutable bitmap; otherwise ScreenshotException propagates to
        // the caller.
        if (bitmap2 == null || bitmap2.isRecycled() || !bitmap2.isMutable()) {
            throw new ScreenshotException("Can't make a screenshot because of a bad bitmap");
        }
        // The scaled copy is made without filtering and is then stretched into rect2 if rounding
        // makes their sizes differ.
        new Canvas(bitmap).drawBitmap(Bitmap.createScaledBitmap(bitmap2, bitmap2.getWidth() / 3, bitmap2.getHeight() / 3, false), (Rect) null, rect2, (Paint) null);
    }

    /**
     * Wraps onPixelCopyResult so that a failure on the worker thread is logged and the frame
     * bitmap is recycled, instead of the exception escaping into the Handler.
     */
    private void handlePixelCopyResult(Bitmap bitmap, CaptureRequest captureRequest, int resultCode) {
        try {
            onPixelCopyResult(bitmap, captureRequest, resultCode);
        } catch (Exception e) {
            Log.println(4, "a", AnalyticsDiUtils.withMessage("UE : SC -> ", e) + "\n" + Log.getStackTraceString(e));
            recycleQuietly(bitmap);
        }
    }

    /**
     * Null and already recycled bitmaps are ignored, so calling this twice on the same bitmap does
     * nothing the second time.
     */
    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public static void recycleQuietly(Bitmap bitmap) {
        try {
            recycleBitmap(bitmap);
        } catch (Exception e) {
            Log.println(4, "a", e.getMessage() + "\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * Runs the task at once when already on the render thread, and otherwise posts it to
     * workerHandler. The inline path logs exceptions so they don't reach the caller.
     */
    public final void runOnRenderThread(Runnable runnable) {
        if (Thread.currentThread() == this.workerHandler.getLooper().getThread()) {
            try {
                runnable.run();
            } catch (Exception e) {
                Log.println(4, "a", e.getMessage() + "\n" + Log.getStackTraceString(e));
            }
        } else {
            this.workerHandler.post(new com.google.android.material.sidesheet.d(12, runnable));
        }
    }

    public static void runSafely(Runnable runnable) {
        try {
            runnable.run();
        } catch (Exception e) {
            Log.println(4, "a", e.getMessage() + "\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * Packs the bitmap, frame index and last-frame flag into a ScreenshotFrame and sends it
     * through the session's Messenger. Nothing is sent when the messenger is null or privacy
     * blocking is on. A dead receiving process or another send failure is logged, and the frame is
     * dropped.
     */
    public final void sendToRecorder(Bitmap bitmap, CaptureRequest captureRequest) {
        try {
            ((RecordingSession) this.frameSink).getClass();
            if (!UEWindowCallback.isPrivacyBlocked()) {
                ScreenshotFrame screenshotFrame = new ScreenshotFrame(captureRequest.frameIndex, captureRequest.isLastFrame, bitmap);
                RecordingSession recordingTarget = (RecordingTarget) this.frameSink;
                recordingTarget.getClass();
                try {
                    Messenger messenger = recordingTarget.messenger;
                    if (messenger != null) {
                        try {
                            Bitmap bitmap2 = recordingTarget.lastSentBitmap;
                            // Identical consecutive frames are not sent again.
                            if (bitmap2 == null || !BitmapUtils.isSame(bitmap2, bitmap)) {
                                messenger.send(RecordingSession.createMessage(screenshotFrame));
                                // Updated only after a successful send. Storing a mutable copy
                                // keeps the comparison base valid even if the sent bitmap is later
                                // recycled or reused.
                                recordingTarget.lastSentBitmap = bitmap.copy(bitmap.getConfig(), true);
                            }
                        } catch (DeadObjectException e) {
                            SdkLogger.logger.log(Level.SEVERE, "Error CST - saveBMP() -DeadObject- : " + e.getMessage());
                        }
                    }
                } catch (RemoteException e3) {
                    SdkLogger.logger.log(Level.SEVERE, "Error CST - saveBMP() -RemoteException- : " + e3.getMessage());
                    e3.printStackTrace();
                } catch (Exception e4) {
                    SdkLogger.logger.log(Level.SEVERE, "Ex: CST - sBMP " + e4.getMessage());
                    e4.printStackTrace();
                }
                return;
            }
            throw new ScreenshotException("Can't make a screenshot because of privacy issues, SKIPPING FRAME");
        } catch (Exception e5) {
            Log.println(4, "a", "UE : SC -> " + e5.getMessage());
        }
    }

    /**
     * Draws the whole view into a new ARGB_8888 bitmap sized from the layer's rect, not from the
     * view. Returns null when the layer or view is missing or either view dimension is zero.
     */
    public static Bitmap renderView(ViewLayer viewLayer) {
        View view;
        if (viewLayer == null || (view = viewLayer.getView()) == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        Rect rect = viewLayer.getRect();
        Bitmap createBitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        canvas.save();
        view.draw(canvas);
        canvas.restore();
        return createBitmap;
    }

    /**
     * Skips windows that WindowUtils rejects. Otherwise it allocates the frame from the request
     * bounds, e.g. 1080x2400 becomes 360x800, and starts captureWindow. If allocation or the
     * capture start fails, the bitmap is recycled.
     */
    public final void captureActivity(CaptureRequest captureRequest, Activity activity) {
        Window window = activity.getWindow();
        if (!WindowUtils.isValid(window)) {
            return;
        }
        Bitmap bitmap = null;
        try {
            Rect rect = captureRequest.bounds;
            // Frames are captured at a third of the window size.
            bitmap = Bitmap.createBitmap(rect.width() / 3, rect.height() / 3, Bitmap.Config.ARGB_8888);
            captureWindow(captureRequest, window, bitmap);
        } catch (Exception e) {
            Log.println(4, "a", AnalyticsDiUtils.withMessage("UE : SC -> ", e) + "\n" + Log.getStackTraceString(e));
            recycleQuietly(bitmap);
        }
    }

    /**
     * Runs on the worker thread once PixelCopy finishes, and anything it throws is logged by
     * handlePixelCopyResult. A content layer with a display node goes to captureDisplayNode.
     * Otherwise each masked region is painted black, and the frame takes the overlay path when the
     * overlay rect is non-empty and well ordered, or goes straight to the recorder.
     */
    public final void onPixelCopyResult(Bitmap bitmap, CaptureRequest captureRequest, int resultCode) {
        // 0 is PixelCopy.SUCCESS; any other code aborts the frame.
        if (resultCode != 0) {
            throw new ScreenshotException(android.support.v4.media.session.a.h("PixelCopy failed, result code = ", resultCode));
        }
        if (!bitmap.isMutable() || bitmap.isRecycled()) {
            throw new ScreenshotException("Can't make a screenshot because of a bad bitmap");
        }
        if (captureRequest.spec.contentLayer.getDisplayNode() != null) {
            captureDisplayNode(bitmap, captureRequest);
            return;
        }
        CaptureSpec captureSpec = captureRequest.spec;
        ViewLayer viewLayer = captureSpec.contentLayer;
        Canvas canvas = new Canvas(bitmap);
        List layers = viewLayer.getMaskedRegions();
        canvas.save();
        Iterator it = layers.iterator();
        while (it.hasNext()) {
            canvas.drawBitmap(this.blackPixel, null, ((CaptureLayer) it.next()).rect, null);
        }
        canvas.restore();
        Rect overlayRect = captureSpec.overlayLayer.getRect();
        // The double negation reduces to: the rect is ordered and non-empty. For example,
        // (0,0,0,50) is empty, so the frame is sent without the overlay.
        if (!(!(overlayRect.left <= overlayRect.right && overlayRect.top <= overlayRect.bottom && !overlayRect.isEmpty()))) {
            drawOverlayAndCapture(bitmap, captureRequest);
        } else {
            sendToRecorder(bitmap, captureRequest);
        }
    }

    /**
     * Defers display-node compositing to runOnHandler, passing the node, the frame and the
     * request.
     */
    public final void captureDisplayNode(Bitmap bitmap, CaptureRequest captureRequest) {
        DisplayNode displayNode = captureRequest.spec.contentLayer.getDisplayNode();
        runOnHandler(new x(this, displayNode, bitmap, captureRequest, 6));
    }

    /**
     * Composites the rendered view at one third scale into the frame, blacks out the overlay
     * layer's masked regions and sends the frame. Unlike the display-node path, it never applies
     * the dark overlay.
     */
    private void mergeDisplayLayers(Bitmap bitmap, Bitmap bitmap2, ViewLayer viewLayer, CaptureRequest captureRequest) {
        drawScaledRect(bitmap, bitmap2, viewLayer.getRect());
        if (!bitmap.isMutable() || bitmap.isRecycled()) {
            throw new ScreenshotException("Can't make a screenshot because of a bad bitmap");
        }
        CaptureSpec captureSpec = captureRequest.spec;
        ViewLayer viewLayer2 = captureSpec.overlayLayer;
        Canvas canvas = new Canvas(bitmap);
        List layers = viewLayer2.getMaskedRegions();
        canvas.save();
        Iterator it = layers.iterator();
        while (it.hasNext()) {
            canvas.drawBitmap(this.blackPixel, null, ((CaptureLayer) it.next()).rect, null);
        }
        canvas.restore();
        sendToRecorder(bitmap, captureRequest);
    }

    /**
     * Composites the node bitmap at the node's original rect, scaled by a third, and masks the
     * content layer's regions. It then makes the same overlay-or-send choice as onPixelCopyResult.
     * Afterwards the node bitmap is passed to BitmapTask through runOnHandler.
     */
    private void mergeDisplayNodeLayers(Bitmap bitmap, Bitmap bitmap2, DisplayNode displayNode, CaptureRequest captureRequest) {
        drawScaledRect(bitmap, bitmap2, displayNode.getOriginalRect());
        CaptureSpec captureSpec = captureRequest.spec;
        ViewLayer viewLayer = captureSpec.contentLayer;
        Canvas canvas = new Canvas(bitmap);
        List layers = viewLayer.getMaskedRegions();
        canvas.save();
        Iterator it = layers.iterator();
        while (it.hasNext()) {
            canvas.drawBitmap(this.blackPixel, null, ((CaptureLayer) it.next()).rect, null);
        }
        canvas.restore();
        Rect overlayRect = captureSpec.overlayLayer.getRect();
        if (!(!(overlayRect.left <= overlayRect.right && overlayRect.top <= overlayRect.bottom && !overlayRect.isEmpty()))) {
            drawOverlayAndCapture(bitmap, captureRequest);
        } else {
            sendToRecorder(bitmap, captureRequest);
        }
        runOnHandler(new BitmapTask(bitmap2, 2));
    }

    /**
     * Clears pending work on both handlers before quitting the thread, and quit drops any
     * still-queued messages. After release this instance must not capture again, since masking
     * draws with the recycled black pixel.
     */
    public final void release() {
        this.mainHandler.removeCallbacksAndMessages(null);
        this.workerHandler.removeCallbacksAndMessages(null);
        HandlerThread handlerThread = this.renderThread;
        if (handlerThread != null) {
            handlerThread.quit();
        }
        Bitmap bitmap = this.blackPixel;
        if (bitmap != null && !bitmap.isRecycled()) {
            this.blackPixel.recycle();
        }
    }

    @Override
    public final Handler getMainHandler() {
        // Exposes the main-thread handler to HandlerProvider callers.
        return this.mainHandler;
    }
}
