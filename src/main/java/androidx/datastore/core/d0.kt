// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.datastore.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspended state of e0.a; [k] is the resume label.
class d0(@JvmField val j: e0,
         completion: Continuation<Any?>?
        ) : ContinuationImpl(completion) {
    @JvmField var k: Int = 0

    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: kotlin.jvm.internal.s<*>? = null
    @JvmField var h: m0<*>? = null
    @JvmField var i: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the resumed value for a.
        this.i = result.value

        // The sign bit marks a resume, so a reuses this frame.
        this.k = k or Int.MIN_VALUE

        // The null argument is not used on resume; a relies on the label and fields saved here.
        return j.a(null, this)
    }
}
