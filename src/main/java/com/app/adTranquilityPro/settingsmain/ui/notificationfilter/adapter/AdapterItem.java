/*
 * Common base type for every kind of row in the word filter list.
 */
package com.app.adTranquilityPro.settingsmain.ui.notificationfilter.adapter;

public abstract class AdapterItem {
}
