/*
 * One-argument lambda that ignores its Context and always returns kotlin.collections.s.a_3.
 */
package androidx.datastore.preferences

import android.content.Context

class a(arity: Int) : kotlin.jvm.internal.Lambda<Any?>(arity), kotlin.jvm.functions.Function1<Context, Any?> {
    override operator fun invoke(context: Context): Any? {
        return kotlin.collections.s.a_3
    }

    /**
     * b holds a single shared instance of this lambda, built with arity 1.
     */
    companion object {
        @JvmField
        val b = a(1)
    }
}
