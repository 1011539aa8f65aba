package app.session

import app.navigation.routes.AppScreens
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

// Auth Interceptor
// ---------------------------------------------------------------------------

/** Adds the Authorization header to all outgoing requests if a token is set. */
class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token: String = AppScreens.authToken
        // A blank token sends the request unchanged; addHeader appends, so an existing
        // Authorization header is not replaced.
        val request: Request = if (!token.isBlank()) chain.request().newBuilder().addHeader("Authorization", "Bearer " + token).build() else chain.request()
        return chain.proceed(request)
    }
}
