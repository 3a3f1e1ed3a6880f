/*
 * Builds and dispatches one analytics event when the main ad-blocking toggle changes. The event
 * name is chosen from the new state, and the bundle carries that state plus the VPN and
 * push-blocker flags passed in by the caller. The session id is read from the shared
 * AnalyticsSession singleton at dispatch time.
 */
package com.app.adTranquilityPro.analytics.domain

import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope

/**
 * Аналитическое событие: главная кнопка включения/отключения блокировки рекламы переключена.
 *
 * @param enabled Новое состояние главной кнопки: включена/выключена.
 */
class MainCtaToggled(private val analytics: AnalyticsTracker, private val enabled: Boolean, private val vpnEnabled: Boolean, private val pushBlockerEnabled: Boolean) : suspend (CoroutineScope) -> Unit {
    /**
     * Метод, отправляющий событие 'main_CTA_enabled' или 'main_CTA_disabled' в аналитику.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The timestamp is read once before the branch, so whichever event is built uses the same
        // single call to the tracker's time provider.
        val timeStamp = analytics.timeProvider()
        // For example, enabled=true with vpnEnabled=false gives 'main_CTA_enabled' with
        // enabled=true, vpnEnabled=false and pushBlockerEnabled as given; the branches differ only
        // in name and the enabled flag.
        val event = if(enabled) {
            DefaultAnalyticsEvent(
                name = "main_CTA_enabled",
                timeStamp = timeStamp,
                sessionId = AnalyticsSession.getInstance().sessionStore.getSessionId(),
                bundle = bundleOf(
                    Pair("enabled", true),
                    Pair("vpnEnabled", vpnEnabled),
                    Pair("pushBlockerEnabled", pushBlockerEnabled)
                )
            )
        } else {
            DefaultAnalyticsEvent(
                name = "main_CTA_disabled",
                timeStamp = timeStamp,
                sessionId = AnalyticsSession.getInstance().sessionStore.getSessionId(),
                bundle = bundleOf(
                    Pair("enabled", false),
                    Pair("vpnEnabled", vpnEnabled),
                    Pair("pushBlockerEnabled", pushBlockerEnabled)
                )
            )
        }
        analytics.dispatch(event)
    }
}
