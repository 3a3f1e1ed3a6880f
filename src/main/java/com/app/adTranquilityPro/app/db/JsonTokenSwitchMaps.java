/*
 * An abstract class with no members; nothing in it can be called.
 */
package com.app.adTranquilityPro.app.db;

public abstract class JsonTokenSwitchMaps {
}
