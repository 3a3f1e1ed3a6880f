/*
 * A ViewLayer with nothing in it, used by SpecificationFactory when no dialog window is found: it
 * has no layers, an empty touch label, no display node and no root view, and a dim amount of -1,
 * the value WindowSpecification gives a window that does not dim.
 */
package com.tordaza.services.specification;

import android.view.View;

import com.tordaza.external.displaycrawler.internal.model.DisplayNode;
import com.tordaza.services.screenshot.ViewLayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NullSpecification implements ViewLayer
{
    @Override
    public final List getLayers()
    {
        List layers = new ArrayList();
        return Collections.unmodifiableList(layers);
    }

    @Override
    public final String getTouchLabel()
    {
        return "";
    }

    @Override
    public final DisplayNode getDisplayNode()
    {
        return null;
    }

    @Override
    public final float getDimAmount()
    {
        return -1;
    }

    @Override
    public final View getRootView()
    {
        return null;
    }
}
