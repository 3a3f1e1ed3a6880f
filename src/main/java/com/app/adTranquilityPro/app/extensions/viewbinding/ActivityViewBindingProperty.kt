/*
 * A property delegate that builds the binding by reflection on the first read, sets its root as
 * the content view, and returns the cached binding on every later read.
 */
package com.app.adTranquilityPro.app.extensions.viewbinding

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** An activity's view binding: inflated through the binding's inflate(LayoutInflater) on first use and set as the content view. */
class ActivityViewBindingProperty<T : ViewBinding>(
    private val activity: Activity,
    private val bindingClass: Class<T>
) : ReadOnlyProperty<Any?, T> {
    private var binding: T? = null

    /**
     * inflate is looked up as a static method, so the binding class must declare
     * inflate(LayoutInflater); invoke gets null as its receiver.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = binding ?: bindingClass
        .getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, activity.layoutInflater)
        .let { bindingClass.cast(it)!! }
        .also {
            activity.setContentView(it.root)
            binding = it
        }
}
