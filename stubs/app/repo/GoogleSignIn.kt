// Stand-in for Google sign-in, which this build cannot reach: no Google account signs in through
// it, and the login screen shows the answer as its error.
package app.repo

import com.beltedex.shared.model.AuthState

@Suppress("UNUSED_PARAMETER")
suspend fun BelteDexRepo.loginWithGoogle(idToken: String, name: String, email: String): AuthState =
    throw ApiException(0, "Google sign-in is not available.")
