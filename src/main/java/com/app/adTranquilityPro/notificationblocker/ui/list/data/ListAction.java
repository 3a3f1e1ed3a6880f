package com.app.adTranquilityPro.notificationblocker.ui.list.data;

/**
 * Base type for list actions; subclasses are singletons.
 */
public abstract class ListAction {

}
