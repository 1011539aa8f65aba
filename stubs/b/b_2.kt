// Stands in for b.b_2, the R8 outline class of the navigation-compose destinations: c(scope, name,
// entry, name) checks the destination's receivers and gives the entry's arguments, u(changed, scope,
// name, entry, name) checks them alone (the Kotlin parameter checks do it), v(prefix, id, nav, options,
// mask) navigates to prefix + id.
package b

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptions

object b_2 {
    @JvmStatic
    fun c(scope: Any, scopeName: String, entry: NavBackStackEntry, entryName: String): Bundle? = p6.l_2.f(entry)

    @JvmStatic
    fun u(changed: Number, scope: Any, scopeName: String, entry: NavBackStackEntry, entryName: String) {
        changed.toInt()
    }

    @JvmStatic
    fun v(prefix: String, id: Int, navController: NavController, options: NavOptions?, mask: Int) {
        p6.f0_2.m(navController, prefix + id, options, mask)
    }
}
