// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.datastore.core

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspended state of com.facebook.internal.logging.monitor.e.h; [h] is the resume label.
class e(@JvmField val g: com.facebook.internal.logging.monitor.e,
        completion: Continuation<Any?>?
       ) : ContinuationImpl(completion) {
    @JvmField var h: Int = 0
    @JvmField var d: Serializable? = null
    @JvmField var e: Iterator<*>? = null
    @JvmField var f: Any? = null


    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the resumed value before re-entry.
        this.f = result.value
        // The sign bit marks a resume, so h reuses this frame rather than allocating one.
        this.h = h or Int.MIN_VALUE


        // The null arguments are not used on resume; h relies on the label and fields saved here.
        return com.facebook.internal.logging.monitor.e.h(g, null, null, this)
    }


}
