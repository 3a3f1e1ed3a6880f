/*
 * Caches one binding and rebinds whenever the fragment's view is a different object, as happens
 * after the view is destroyed and recreated.
 */
package com.app.adTranquilityPro.app.extensions.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A fragment's view binding: bound to the fragment's current view through the binding's bind(View). */
class FragmentViewBindingProperty<T : ViewBinding>(
    private val fragment: Fragment,
    private val bindingClass: Class<T>
) : ReadOnlyProperty<Any?, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // requireView throws IllegalStateException when read before onCreateView or after
        // onDestroyView.
        val view = fragment.requireView()
        // Reuses the cache only when its root is the very same view object.
        binding?.takeIf { it.root === view }?.let { return it }
        return bindingClass.cast(bindingClass.getMethod("bind", View::class.java).invoke(null, view))!!
            .also { binding = it }
    }
}
