package app.auth

/** The number of text fields of the sign-up form (name, email, password), read by the forms' field updaters. */
val authFieldCount: Int = 3
