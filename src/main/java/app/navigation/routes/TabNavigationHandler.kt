/*
 * Tab bar callback that first stores the tapped tab in tabState and then navigates. tabIndex names
 * the tab the caller is on: 0 Home, 1 Library, 2 Practice, 3 Classes, any other Plan. Tapping that
 * same tab only updates the state. Home is reached through "today", while the others push
 * "practice", "plan", "review" or "classroom" without popping, so each switch adds a back stack
 * entry.
 */
package app.navigation.routes

import androidx.navigation.NavController
import androidx.compose.runtime.MutableState
import tabs.Tab

class TabNavigationHandler(
    private val navigator: NavController,
    private val tabState: MutableState<Tab>,
    private val tabIndex: Int,
) : (Tab) -> Unit {
    override fun invoke(tab: Tab) {
        // Set before navigating so the selection changes even when the tapped tab is the current
        // one and no navigation follows.
        tabState.value = tab
        when (tabIndex) {
            0 -> when (tab) {
                Tab.Home     -> { /* already on this tab */ }
                Tab.Practice -> navigator.navigate("practice")
                Tab.Plan     -> navigator.navigate("plan")
                Tab.Library  -> navigator.navigate("review")
                Tab.Classes  -> navigator.navigate("classroom")
            }
            1 -> when (tab) {
                // popUpTo with inclusive false pops entries above the existing "today" entry
                // before pushing it, so screens reached from other tabs do not stay under Home.
                Tab.Home     -> navigator.navigate("today") { popUpTo("today") { inclusive = false } }
                Tab.Practice -> navigator.navigate("practice")
                Tab.Plan     -> navigator.navigate("plan")
                Tab.Library  -> { /* already on this tab */ }
                Tab.Classes  -> navigator.navigate("classroom")
            }
            2 -> when (tab) {
                Tab.Home     -> navigator.navigate("today") { popUpTo("today") { inclusive = false } }
                Tab.Practice -> { /* already on this tab */ }
                Tab.Plan     -> navigator.navigate("plan")
                Tab.Library  -> navigator.navigate("review")
                Tab.Classes  -> navigator.navigate("classroom")
            }
            3 -> when (tab) {
                Tab.Home     -> navigator.navigate("today") { popUpTo("today") { inclusive = false } }
                Tab.Practice -> navigator.navigate("practice")
                Tab.Plan     -> navigator.navigate("plan")
                Tab.Library  -> navigator.navigate("review")
                Tab.Classes  -> { /* already on this tab */ }
            }
            else -> when (tab) {
                Tab.Home     -> navigator.navigate("today") { popUpTo("today") { inclusive = false } }
                Tab.Practice -> navigator.navigate("practice")
                Tab.Plan     -> { /* already on this tab */ }
                Tab.Library  -> navigator.navigate("review")
                Tab.Classes  -> navigator.navigate("classroom")
            }
        }
    }
}
