/*
 * Turns a display snapshot and the privacy registry's masked views into a CaptureRequest.
 * buildEntry finds the bounds of the shown view group that belongs to the activity's window, then
 * buildDetails makes one WindowSpecification for an activity group and one for a dialog group.
 * Each holds the screen rects of its visible masked views and its masked web content. The result
 * also records whether content is moving, meaning a gesture is in progress or any tracked web view
 * is scrolling or zooming. Each method filters the snapshot to shown view groups on its own.
 */
package com.tordaza.services.specification;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;

import com.tordaza.external.displaycrawler.internal.model.Visibility;
import com.tordaza.external.displaycrawler.internal.model.view.ViewGroupModel;
import com.tordaza.external.displaycrawler.internal.model.view.ViewModel;
import com.tordaza.external.displaycrawler.internal.model.view.WebViewModel;
import com.tordaza.external.displaycrawler.model.DisplaySnapshot;
import com.tordaza.models.recording.UEWindowCallback;
import com.tordaza.services.privacy.MaskedViews;
import com.tordaza.services.privacy.PrivacyRegistry;
import com.tordaza.services.screenshot.ViewLayer;
import com.tordaza.utilities.WindowUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class SpecificationFactory {
    public final PrivacyRegistry privacy;

    public SpecificationFactory(PrivacyRegistry privacy) {
        this.privacy = privacy;
    }

    /**
     * The bounds stay an empty Rect when the window has no decor view or when no shown group
     * shares its root view, so CaptureRequest.isBoundsEmpty then reports true.
     */
    public final CaptureRequest buildEntry(Activity activity, int displayId, boolean visible, DisplaySnapshot snapshot) {
        Rect rect;
        Window window = activity.getWindow();
        if (WindowUtils.hasDecorView(window)) {
            View rootView = window.getDecorView().getRootView();
            ArrayList<ViewGroupModel> updRect = new ArrayList<>();
            Iterator groupIterator = snapshot.getViewGroups().iterator();
            while (groupIterator.hasNext()) {
                ViewGroupModel next = (ViewGroupModel) groupIterator.next();
                if (next.isShown()) {
                    updRect.add(next);
                }
            }
            rect = new Rect();
            Iterator<ViewGroupModel> iterator = updRect.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                ViewGroupModel vm = iterator.next();
                // Root views are compared by identity, so the first shown group inside the same
                // window wins and later matches are ignored.
                if (rootView == vm.getView().getRootView()) {
                    rect = vm.getOriginalRect();
                    break;
                }
            }
        } else {
            rect = new Rect();
        }
        CaptureSpec details = buildDetails(snapshot);
        return new CaptureRequest(displayId, visible, rect, details);
    }

    /**
     * Each shown group takes the activity or dialog masks by its display type, and a group of
     * neither type gets no spec. When several groups share a type, the last one processed replaces
     * the spec of the earlier ones.
     */
    private CaptureSpec buildDetails(DisplaySnapshot snapshot) {
        MaskedViews layer;
        WindowSpecification activitySpec = null;
        ViewLayer dialog = null;
        ArrayList<ViewGroupModel> updRect = new ArrayList<>();
        Iterator groupIterator = snapshot.getViewGroups().iterator();
        while (groupIterator.hasNext()) {
            ViewGroupModel next = (ViewGroupModel) groupIterator.next();
            if (next.isShown()) {
                updRect.add(next);
            }
        }
        for (ViewGroupModel group : updRect) {
            // A new list for each group keeps the rects of one window out of another window's
            // spec.
            ArrayList<Rect> maskedRects = new ArrayList<>();
            if (group.isActivityDisplay()) {
                layer = this.privacy.activityMasks;
            } else if (group.isDialogDisplay()) {
                layer = this.privacy.dialogMasks;
            } else {
                layer = null;
            }
            if (layer != null) {
                Iterator viewIterator = layer.views.entrySet().iterator();
                while (viewIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) viewIterator.next();
                    // Entries with a null key are skipped, and a view adds its rect only when it
                    // is VISIBLE, shown and attached, so hidden or detached views leave no mask.
                    if (entry.getKey() != null) {
                        ViewModel value = (ViewModel) entry.getValue();
                        if (value != null && value.getVisibility() == Visibility.VISIBLE && value.isShown() && value.isAttachedToWindow()) {
                            maskedRects.add(value.getOriginalRect());
                        }
                    }
                }
                ArrayList<Rect> webRects = new ArrayList<>();
                Iterator webIterator = layer.webViews.entrySet().iterator();
                while (webIterator.hasNext()) {
                    Map.Entry webEntry = (Map.Entry) webIterator.next();
                    if (webEntry.getKey() != null) {
                        WebViewModel webView = (WebViewModel) webEntry.getValue();
                        // A web view only needs to be shown and attached, and it adds every
                        // content location it reports, which can be several rects.
                        if (webView != null && webView.isShown() && webView.isAttachedToWindow()) {
                            webRects.addAll(webView.getWebContentLocationsOnScreen());
                        }
                    }
                }
                // Web rects go after the view rects, and WindowSpecification wraps them all the
                // same way.
                maskedRects.addAll(webRects);
                WindowSpecification window = new WindowSpecification(group, maskedRects);
                // A group of both types takes its masks from activityMasks, which is checked first
                // above, and fills both slots.
                if (group.isActivityDisplay()) {
                    activitySpec = window;
                }
                if (group.isDialogDisplay()) {
                    dialog = window;
                }
            }
        }
        // A missing dialog becomes a NullSpecification, so the dialog layer is never null, while
        // activitySpec stays null when no activity group was found.
        ViewLayer layer2 = dialog;
        if (dialog == null) {
            layer2 = new NullSpecification();
        }
        // The web view checks scan the whole activity and dialog mask sets, not only the shown
        // groups, and evaluation stops at the first true.
        boolean contentMoving = UEWindowCallback.isGestureInProgress()
                || hasMovingWebView(this.privacy.activityMasks)
                || hasMovingWebView(this.privacy.dialogMasks);
        return new CaptureSpec(contentMoving, activitySpec, layer2);
    }

    // Whether any tracked web view is currently scrolling or zooming.
    private static boolean hasMovingWebView(MaskedViews masks) {
        // Returns true at the first entry with a non-null key and value that is scrolling or
        // zooming, and an empty map gives false.
        Iterator iterator = masks.webViews.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry.getKey() != null) {
                WebViewModel value = (WebViewModel) entry.getValue();
                if (value != null && (value.isScrolling() || value.isZooming())) {
                    return true;
                }
            }
        }
        return false;
    }
}
