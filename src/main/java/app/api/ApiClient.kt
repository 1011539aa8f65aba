package app.api

/** The app's service locator is AppScreens; ApiClient is one of the names its callers use. */
typealias ApiClient = app.navigation.routes.AppScreens
