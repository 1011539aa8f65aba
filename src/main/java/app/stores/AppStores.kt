package app.stores

/** The app's service locator is AppScreens; AppStores is one of the names its callers use. */
typealias AppStores = app.navigation.routes.AppScreens
