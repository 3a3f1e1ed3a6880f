/*
 * Suspend block that starts collection from the g.g state of an m0. It can call g.i.i first, then
 * collects a flow built from g.g through y mode 0.
 */
package androidx.datastore.core

class z<T : Any>(
        val g: m0<T>
) : suspend (kotlinx.coroutines.flow.FlowCollector<T>) -> Unit {

    override suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<T>) {
        val currentState = g.g.value
        // The current state is read once. For anything other than a c, g.i.i gets o of that state
        // before any matching starts.
        if (currentState !is c) {
            g.i.i(o(currentState))
        }
        val matchContinuation = v(currentState, null)
        val matchFlow = com.google.firebase.sessions.a0(g.g, matchContinuation, 1)
        // Mode 0 routes every state through x, so collectors receive plain values and errors are
        // thrown to them.
        val valueFlow = y<T>(0, matchFlow)
        return valueFlow.collect(collector)
    }
}
