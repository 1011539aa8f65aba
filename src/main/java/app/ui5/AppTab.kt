package app.ui5

/** The route builders' tab type is TabNavigationHandler's tabs.Tab. */
typealias AppTab = tabs.Tab
