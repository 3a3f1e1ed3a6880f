/*
 * Describes one window for capture: its view group, the root view of that group and its masked
 * areas held as CaptureLayer objects. The constructor wraps each rect with the value 1, and
 * getLayers hands out new copies made with 3 in an unmodifiable list, leaving the stored ones
 * unchanged. For a dialog it also builds a short touch label from the ids of touchable views. It
 * exposes the first DisplayNode of a crawl of the group and the group's dim amount.
 */
package com.tordaza.services.specification;

import android.graphics.Rect;
import android.view.View;

import com.tordaza.external.displaycrawler.DisplayCrawler;
import com.tordaza.external.displaycrawler.internal.model.DisplayNode;
import com.tordaza.external.displaycrawler.internal.model.ModelNode;
import com.tordaza.external.displaycrawler.internal.model.view.ViewGroupModel;
import com.tordaza.services.screenshot.ViewLayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class WindowSpecification implements ViewLayer
{
    public final ViewGroupModel group;
    public final View rootView;
    /**
     * Filled once in the constructor with CaptureLayer entries, not the raw rects.
     */
    public final ArrayList wrappedRects;

    @Override
    public final List getLayers()
    {
        ArrayList wrapped = new ArrayList();
        Iterator iterator = Collections.unmodifiableList(wrappedRects).iterator();
        while (iterator.hasNext()) {
            CaptureLayer w = (CaptureLayer)iterator.next();
            wrapped.add(new CaptureLayer(w.rect, 3));
        }
        return Collections.unmodifiableList(wrapped);
    }

    /**
     * Keeps the input order, and every element must be a Rect or the cast fails.
     */
    public static ArrayList wrapRects(ArrayList rects)
    {
        ArrayList wrapped = new ArrayList();
        Iterator iterator = rects.iterator();
        while (iterator.hasNext()) {
            Rect rect = (Rect)iterator.next();
            wrapped.add(new CaptureLayer(rect, 1));
        }
        return wrapped;
    }
	
	public WindowSpecification(ViewGroupModel group, ArrayList rects) {
        this.group = group;
        // The root view is read once here, so later changes to the hierarchy do not update it.
        rootView = group.getView().getRootView();
        this.wrappedRects = wrapRects(rects);
    }
	
    // Joins the resource ids of up to three touchable views of a dialog.
    @Override
    public final String getTouchLabel()
    {
        String label = "";
        if (group.isDialogDisplay()) {
            View dialogRootView = this.rootView;
            if (dialogRootView != null) {
                ArrayList touchElements = dialogRootView.getTouchables();
                int index = 0;
                // At most three touchables are read. For ids "ok" and "cancel" the label becomes
                // "ok-cancel-", because trim only strips whitespace and the trailing dash stays.
                while (index < touchElements.size()) {
                    if (index == 3) {
                        break;
                    }
                    StringBuilder labelBuilder = new StringBuilder();
                    View touchElement = (View)touchElements.get(index);
                    // A touchable with no id, a null element or a failed lookup appends the word
                    // null, because StringBuilder writes a null string as "null".
                    String identifier = null;
                    if (touchElement != null) {
                        try {
                            if (touchElement.getId() != -1) {
                                identifier = touchElement.getResources().getResourceName(touchElement.getId());
                                // Keeps the text after ":id/", so a name ending in ":id/ok" gives
                                // "ok"; without that marker indexOf gives -1 and the text starts
                                // at index 3.
                                identifier = identifier.substring(identifier.indexOf(":id/") + 4);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    label = label.concat(labelBuilder.append(identifier).append("-").toString());
                    index++;
                }
                // A label longer than 90 characters is cut to 90 and gets "..." added, so the
                // result can be 93 characters long.
                if (label.length() > 90) {
                    label = label.substring(0, 90) + "...";
                }
                label = label.trim();
            }
        }
        return label;
    }

    @Override
    public final DisplayNode getDisplayNode()
    {
        // Returns the first DisplayNode the crawl produces, or null if it produces none.
        ArrayList modelNodes = DisplayCrawler.crawl(group);
        Iterator iterator = modelNodes.iterator();
        while (iterator.hasNext()) {
            ModelNode node = (ModelNode)iterator.next();
            if (node instanceof DisplayNode) {
                return (DisplayNode)node;
            }
        }
        return null;
    }

    @Override
    public final float getDimAmount()
    {
        // -1 marks a window that does not dim, matching NullSpecification.
        float dimAmount = -1;
        if (group.isDimWindow()) {
            dimAmount = group.getDimAmount();
        }
        return dimAmount;
    }

    @Override
    public final View getRootView()
    {
        return rootView;
    }
}
