package app.navigation.routes

// The app's service locator is AppScreens; these are the other names its callers use for it.

typealias AppStores = AppScreens

typealias AppServices = AppScreens

typealias Di = AppScreens
