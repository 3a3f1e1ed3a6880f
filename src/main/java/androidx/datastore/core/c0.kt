// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.datastore.core

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspended state of m0.e; [l] is the resume label.
class c0(@JvmField val k: m0<*>,
         completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    @JvmField var j: Any? = null

    @JvmField var d: m0<*>? = null

    @JvmField var e: Any? = null
    @JvmField var f: Serializable? = null
    @JvmField var g: Any? = null
    @JvmField var h: e0? = null
    @JvmField var i: Iterator<*>? = null

    @JvmField var l: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the resumed value before re-entering e.
        this.j = result.value
        // The sign bit tells e that it is resuming with this frame rather than starting a new
        // call.
        l = l or Int.MIN_VALUE
        return k.e(this)
    }
}
