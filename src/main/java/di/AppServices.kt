package di

/** The app's service locator is AppScreens; AppServices is one of the names its callers use. */
typealias AppServices = app.navigation.routes.AppScreens
