/*
 * Builds an AuthBootstrap for the configured base URL with a new PlatformHttpClient on each call,
 * and returns whatever restore yields. Any thrown error is logged as a warning before it is turned
 * into an Offline result.
 */
package app.navigation.routes

import android.util.Log
import com.beltedex.shared.util.AuthBootstrap
import com.beltedex.shared.util.AuthBootstrapResult
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.coroutines.CoroutineScope

/**
 * Restores the saved session. Any failure is reported as offline, tagged with
 * the exception's class name.
 */
class AuthBootstrapTask : suspend (CoroutineScope) -> AuthBootstrapResult {
    override suspend fun invoke(scope: CoroutineScope): AuthBootstrapResult {
        return try {
            val bootstrap = AuthBootstrap.create(app.session.ApiConfig.baseUrl, PlatformHttpClient())
            bootstrap.restore()
        } catch (t: Throwable) {
            Log.w("AppNavigation", "auth bootstrap threw: ${t::class.simpleName}: ${t.message}")
            // simpleName is null for anonymous classes, so the "exception" tag is used for those.
            AuthBootstrapResult.Offline(t::class.simpleName ?: "exception")
        }
    }
}
