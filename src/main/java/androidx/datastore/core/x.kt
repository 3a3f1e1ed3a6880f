/*
 * Collector with two modes: when a_3 is 0, each value is read as an n0 state and becomes either a
 * value for the downstream collector in b or a thrown exception. Any other a_3 stores each value
 * into the c field of the object held in b.
 */
package androidx.datastore.core

class x<T>(
        val a_3: Int,
        val b: Any?,
) : kotlinx.coroutines.flow.FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (a_3 == 0) {
            val collector = b as kotlinx.coroutines.flow.FlowCollector<T>
            val state = value as n0<T>
            // A c state is the only case that reaches the downstream collector, which receives its
            // a field.
            if (state is c) {
                return collector.emit(state.a)
            }
            // The k and j states both end collection by rethrowing the throwable in their a field.
            if (state is k) {
                throw state.a
            }
            if (state is j) {
                throw state.a
            }
            if (state is o0) {
                throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
            // Any n0 that matches none of the four checks ends in this throw.
            throw androidx.fragment.app.v()
        } else {
            // In this mode nothing is emitted downstream, and each new value replaces the one set
            // before it.
            val newValue = value as com.google.firebase.sessions.q
            val holder = b as com.google.firebase.sessions.d0
            holder.c.set(newValue)
            return
        }
    }
}
