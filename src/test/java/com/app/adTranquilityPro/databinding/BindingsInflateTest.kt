/*
 * Finds every generated ViewBinding class by listing the compiled class files beside
 * ItemPlanBinding. Each one is inflated through its static inflate(LayoutInflater), or, where no
 * such method exists, through bind() on a layout inflated by hand. Binding a layout that lacks a
 * referenced view throws, so running all of them checks every layout against its binding.
 */
package com.app.adTranquilityPro.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.app.AdTranquilityPro.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Every binding in the build inflates its layout: a layout that lacks a view its binding needs fails. */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        // a FragmentActivity, as the settings host frame (a NavHostFragment container) needs one
        val context = Robolectric.buildActivity(FragmentActivity::class.java).create().get().apply { setTheme(R.style.Theme_AdTranquility) }
        val inflater = LayoutInflater.from(context)
        // This needs the classes as files in a directory, because the URL of a class inside a jar
        // cannot become a File.
        val dir = File(ItemPlanBinding::class.java.getResource("ItemPlanBinding.class")!!.toURI()).parentFile
        val bindings = dir.list()!!.filter { it.endsWith("Binding.class") }.map { Class.forName("com.app.adTranquilityPro.databinding." + it.removeSuffix(".class")) }
        // A floor on the count, so a listing that finds too few classes fails instead of passing
        // with nothing checked.
        assertTrue(bindings.size >= 54)
        for (binding in bindings) {
            // Only the one-argument static inflate qualifies; the overloads that take a parent are
            // not used.
            val inflate = binding.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java)) }
            val result = if (inflate != null) {
                inflate.invoke(null, inflater)
            } else {
                // ItemPlanBinding and ViewLoadingBinding have no inflate: their views inflate the layout themselves
                val parent = LinearLayout(context)
                val layout = if (binding == ItemPlanBinding::class.java) R.layout.item_plan else R.layout.view_loading
                // With attachToRoot true, inflate returns parent, and the layout's views become
                // parent's children.
                val root = inflater.inflate(layout, parent, true)
                binding.getMethod("bind", android.view.View::class.java).invoke(null, if (root is ViewGroup && binding == ItemPlanBinding::class.java) parent else root)
            }
            // The binding's class name labels the failure.
            assertNotNull(binding.simpleName, (result as androidx.viewbinding.ViewBinding).root)
        }
    }
}
