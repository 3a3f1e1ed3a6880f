/*
 * Runs a suspending block on the given context and returns its value or thrown exception as a
 * Result.
 */
package com.app.adTranquilityPro.app.extensions.result

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

suspend fun <T> awaitResult(
    context: CoroutineContext,
    block: suspend () -> T
): Result<T> = withContext(context) { runCatching { block() } }
