package app.navigation.routes

// The app's service locator is AppScreens; these are the other names its callers use for it
// (Di, the session start's, is its own object).

typealias AppStores = AppScreens

typealias AppServices = AppScreens
