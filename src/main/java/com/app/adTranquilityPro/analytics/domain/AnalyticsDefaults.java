/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.app.adTranquilityPro.analytics.domain;

public final class AnalyticsDefaults {
}
