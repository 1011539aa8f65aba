package app.navigation.routes

import app.session.SessionManager
import com.beltedex.shared.model.AuthState
import com.beltedex.shared.util.AuthBootstrapResult
import com.beltedex.shared.util.TokenRegistry

/**
 * Makes a sign-in from the login screen stick, as registerWithCode does: the token pair goes to
 * the repositories (accessToken), to TokenRegistry (which refreshes it and, through its persist
 * hook, SessionManager.saveTokens) and the name to SessionManager; a later AppNavigation reuses
 * the signed-in bootstrap result.
 */
internal fun AppScreens.keepSignIn(auth: AuthState, email: String) {
    val access = auth.accessToken.orEmpty()
    val refresh = auth.refreshToken.orEmpty()
    accessToken = access
    displayName = auth.name?.takeIf { it.isNotBlank() } ?: email.substringBefore("@")
    TokenRegistry.updateTokens(access, refresh, auth.expiresIn)
    if (access.isNotBlank()) bootstrapResult = AuthBootstrapResult.LoggedIn(access, false)
    SessionManager.saveSession(accessToken = access, userName = displayName, refreshToken = refresh)
    auth.userId?.let { SessionManager.saveUserId(it.toString()) }
}
