/*
 * Adapts a suspend call to the (scope, continuation) function type that a launch made from Java
 * expects.
 */
package com.app.adTranquilityPro.vpn.domain

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The launch block the boot, wake-up and restart receivers hand to `scope.launch` (from Java): it
 * runs [VpnRepository.ensureConnected] with [shouldRefreshConfig]. The third argument is the
 * completion slot of the minified callers, always null and unused.
 */
class EnsureConnectedCoroutine(
    private val repository: VpnRepository,
    private val shouldRefreshConfig: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { repository.ensureConnected(shouldRefreshConfig) }
        // Starts the block on the given continuation without interception: it returns either
        // COROUTINE_SUSPENDED, with the continuation resumed later, or the result directly. The
        // scope argument is not used.
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
