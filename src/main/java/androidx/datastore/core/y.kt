/*
 * Flow with three collection modes chosen by a_3. Mode 0 collects the flow in b through an x
 * collector in mode 0, so states turn into values or exceptions. Mode 1 combines an array of flows
 * inside a scope tied to the caller's continuation. Mode 2, used by the z constructor, runs b as a
 * suspend block against a SafeCollector.
 */
package androidx.datastore.core

import kotlin.coroutines.coroutineContext

class y<T>(
        val a_3: Int,
        val b: Any?,
) : kotlinx.coroutines.flow.Flow<T> {

    /**
     * Passes 2, so collect takes the else branch and invokes the z block.
     */
    constructor(block: z<*>) : this(2, block)

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<T>) {
        when (a_3) {
            0 -> {
                // The downstream collector is wrapped, so it only sees the values that x unwraps
                // from c states.
                val lockedCollector = x<T>(0, collector)
                val source = b as kotlinx.coroutines.flow.Flow<T>
                source.collect(lockedCollector)
            }
            1 -> {
                // In mode 1, b must be an array of flows. Those flows go both to a0 and, directly,
                // to s.
                val flows = b as Array<kotlinx.coroutines.flow.Flow<T>>
                val transform = a0(6, flows)
                val source = androidx.work.impl.constraints.g(0, null)
                val nameCollector = kotlinx.coroutines.flow.internal.s(null, transform, source, collector, flows)

                // Runs the combining block in a flow scope bound to this call's continuation.
                kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    val scope = kotlinx.coroutines.flow.internal.u(continuation, continuation.context)
                    com.google.firebase.crashlytics.internal.model.f0.U(scope, scope, nameCollector)
                }
            }
            else -> {
                // SafeCollector checks that emissions come from the collecting coroutine's
                // context. The finally step releases its intercepted continuation even when the
                // block throws or is cancelled.
                val safeCollector = kotlinx.coroutines.flow.internal.SafeCollector(collector, coroutineContext)
                try {
                    val lambda = b as suspend (kotlinx.coroutines.flow.FlowCollector<T>) -> Unit
                    lambda(safeCollector)
                } finally {
                    safeCollector.releaseIntercepted()
                }
            }
        }
    }
}
