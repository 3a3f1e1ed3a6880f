/*
 * Empty base type for list events; each shown subclass is a field-less singleton.
 */
package com.app.adTranquilityPro.notificationblocker.ui.list.data;

public abstract class ListEvent {

}
