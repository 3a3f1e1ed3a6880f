/*
 * Reports a non_fatal_crash analytics event with the value from eventValueUseCase and the stored
 * email as label. It attaches the throwable's details under the bundle key "error".
 */
package com.app.adTranquilityPro.analytics.domain

import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope

class NonFatalCrashEventLambda(
    private val tracker: AnalyticsTracker,
    private val error: Throwable?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = with(tracker) {
        val longValue = eventValueUseCase.invoke()
        val label = RepositoryLocator.getRepository().preferencesHolder.userEmail
        // The text is the class simple name, then the message line if there is one, then one stack
        // frame per line. A null error yields an empty string.
        val details = error?.let { throwable ->
            throwable::class.java.simpleName + "\n" +
            throwable.message?.let { it + "\n" }.orEmpty() +
            throwable.stackTrace.joinToString("\n")
        }.orEmpty()

        track(DefaultAnalyticsEvent("non_fatal_crash", longValue, label, bundleOf(
            "error" to details
        )))
    }
}
