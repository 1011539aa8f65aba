package app.ui5

import androidx.compose.ui.graphics.vector.ImageVector

/** One bottom-bar destination: its label, and the icons shown while it is not and while it is selected. */
class NavItem(
    @JvmField val label: String,
    @JvmField val icon: ImageVector,
    @JvmField val selectedIcon: ImageVector,
)

/** The route builders' tab type is TabNavigationHandler's tabs.Tab. */
typealias AppTab = tabs.Tab
