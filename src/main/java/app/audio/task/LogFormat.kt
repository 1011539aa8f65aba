package app.audio.task

import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** The R8 outlines that the navigation callbacks call by this name: navigate to a route prefix with its id. */
object LogFormat {
    /** navigate(prefix + id, options); mask bit 2 leaves the options at their default. */
    @JvmStatic
    fun navigateWithId(prefix: String, id: Int, navController: NavController, options: NavOptions?, mask: Int) {
        p6.f0_2.m(navController, prefix + id, options, mask)
    }
}
