/*
 * Empty base for the top date label state: hidden, or visible with a date.
 */
package com.app.adTranquilityPro.notificationblocker.ui.list.data;

public abstract class TopDateIndicatorState {

}
