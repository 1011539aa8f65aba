package app.auth

/** Which form the sign-in screen shows; AuthStateUpdater's link callbacks switch between them. */
enum class AuthMode { LOGIN, SIGNUP, FORGOT_PASSWORD }
