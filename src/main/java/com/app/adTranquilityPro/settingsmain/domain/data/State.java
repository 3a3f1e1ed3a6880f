/*
 * Empty abstract base type; Idle is one of its subclasses.
 */
package com.app.adTranquilityPro.settingsmain.domain.data;

public abstract class State {
}
