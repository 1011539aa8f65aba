// Stands in for androidx.lifecycle.NavigatorRunnable, an R8-merged Runnable of the app's sign-out that
// sits under a library package name: kind 9 opens login as the only screen (after the session is cleared).
package androidx.lifecycle

import androidx.navigation.NavController
import app.navigation.routes.buildExitFn

class NavigatorRunnable(private val navController: NavController, private val kind: Int) : Runnable {
    override fun run() {
        navController.navigate("login", buildExitFn)
    }
}
