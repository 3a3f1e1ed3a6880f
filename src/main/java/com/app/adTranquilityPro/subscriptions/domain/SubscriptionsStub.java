/*
 * Declares an empty final class with no declared fields or methods.
 */
package com.app.adTranquilityPro.subscriptions.domain;

public final class SubscriptionsStub {
}
