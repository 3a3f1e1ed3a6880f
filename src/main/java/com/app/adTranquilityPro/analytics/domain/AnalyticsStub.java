/*
 * Declares an empty final class that holds no state or behaviour.
 */
package com.app.adTranquilityPro.analytics.domain;

public final class AnalyticsStub {
}
