/*
 * Contract through which each gateway here receives events one at a time.
 */
package com.app.adTranquilityPro.analytics.gateway;

import com.app.adTranquilityPro.analytics.domain.DefaultAnalyticsEvent;

public interface AnalyticsSink {

    void track(DefaultAnalyticsEvent event);
}
