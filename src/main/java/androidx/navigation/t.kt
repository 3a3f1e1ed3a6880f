/*
 * Marks the shared flag as set, then adds the stored destination and arguments to the controller's
 * back stack, using the given entry and an empty list.
 */
package androidx.navigation

import android.os.Bundle
import kotlin.jvm.internal.Ref

class t(
    val resultFlag: Ref.BooleanRef,
    val controller: NavController,
    val destination: NavDestination,
    val args: Bundle?
) : (NavBackStackEntry) -> Unit {

    override fun invoke(p1: NavBackStackEntry) {

        this.resultFlag.element = true
        this.controller.addEntryToBackStack(
            this.destination,
            this.args,
            (p1),
            emptyList()
        )

    }
}
