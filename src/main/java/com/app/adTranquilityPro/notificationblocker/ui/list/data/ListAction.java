package com.app.adTranquilityPro.notificationblocker.ui.list.data;

/**
 * Base type for list actions; subclasses are singletons.
 */
public abstract class ListAction {

    /**
     * Whether the select-all row and the header actions show: in every state but the first
     * (hidden, outside select mode).
     */
    public final boolean getShowHeader() {
        return !(this instanceof ListActionFirst);
    }
}
