/*
 * Abstract base for field-less UI signals such as ExcessEvent, HideEvent and ShowEvent; it
 * declares no members.
 */
package com.app.adTranquilityPro.app.ui.data;

public abstract class UiEvent {}
