// Stands in for p6.f0_2 = androidx.navigation.NavController as R8 left its static navigate(route) outline;
// the instance type is the real NavController (tools/rewrite/rt.py points the call sites at it).
package p6;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

public final class f0_2 {
    private f0_2() {
    }

    /** navigate(route, navOptions); mask bit 2: navOptions left at its default. */
    public static void m(NavController navController, String route, NavOptions options, int mask) {
        navController.navigate(route, (mask & 2) != 0 ? null : options, null);
    }
}
