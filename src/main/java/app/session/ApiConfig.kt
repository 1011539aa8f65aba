package app.session

/**
 * The one backend setting: [baseUrl] (every caller reads it) and the access-token provider.
 * Set the Java system property `beltedex.baseUrl` (or assign [baseUrl]) to point the app at a backend.
 */
object ApiConfig {
    @JvmStatic
    @Volatile
    var baseUrl: String = System.getProperty("beltedex.baseUrl") ?: "http://127.0.0.1:8080"

    @JvmStatic
    @Volatile
    var tokenProvider: () -> String? = { null }
}
