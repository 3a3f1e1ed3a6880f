// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.datastore.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspended state of m0.c; [i] is the resume label.
class b0(@JvmField val h: m0<*>,
         completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var i: Int = 0
    @JvmField var e: m0<*>? = null
    @JvmField var d: Any? = null
    @JvmField var f: kotlinx.coroutines.n<*>? = null
    @JvmField var g: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the resumed value for the re-entered function.
        this.g = result.value
        // Setting the sign bit marks the label as a resume, so the function reuses this frame
        // instead of creating a new one.
        i = i or Int.MIN_VALUE
        return m0.c(h, null, this)
    }
}
