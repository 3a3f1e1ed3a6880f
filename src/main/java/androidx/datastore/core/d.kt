// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.datastore.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda that takes an e0 argument and passes it, together with h.a and the captured list
 * g, to com.facebook.internal.logging.monitor.e.h. invoke() builds a fresh instance through
 * create(), which stores the argument in f, and then starts it. In invokeSuspend, state e is set
 * to 1 before the call, so a suspended call resumes in the second branch, which checks the result
 * through n.K and returns Unit. Any other state throws IllegalStateException.
 */
class d(
        @JvmField val g: List<*>,
        completion: Continuation<Any?>?): SuspendLambda(
        2
       ,completion
       ), Function2<Any?, Any?, Any?> {

    @JvmField var f: Any? = null
    @JvmField var e: Int = 0

    override fun invoke(pp1: Any?, pp2: Any?): Any? {
        val fwd = create(pp1 as e0, pp2 as Continuation<*>) as d
        return fwd.invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val fn = d(
                g,
                completion as Continuation<Any?>
                  )
        fn.f = value
        return fn as Continuation<Unit>
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED

        when (e) {
            0 -> {
                com.google.android.play.core.appupdate.n.K(result.value)

                val api = f as e0
                val initializer = h.a

                this.e = 1

                if (com.facebook.internal.logging.monitor.e.h(initializer, g, api, this) === suspended) {
                    return suspended
                }
            }

            1 -> com.google.android.play.core.appupdate.n.K(result.value)

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
