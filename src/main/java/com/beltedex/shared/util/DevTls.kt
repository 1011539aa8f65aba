package com.beltedex.shared.util

import android.content.Context
import okhttp3.OkHttpClient
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509ExtendedTrustManager

/**
 * Debug-only relaxed TLS for local dev hosts.
 *
 * In a DEBUG build (`ApplicationInfo.FLAG_DEBUGGABLE`) we install:
 *  - A trust manager that accepts any RFC 1918 / loopback host and
 *    otherwise defers to the system trust manager.
 *  - A hostname verifier that accepts the same set.
 */
object DevTls {
    private const val TAG = "DevTls"

    /** True when [host] is a local host we trust without a real certificate. */
    fun isDevTrustedHost(host: String?): Boolean {
        // A null, empty or blank host is never trusted.
        val h = host?.takeIf { it.isNotBlank() } ?: return false
        if (h == "localhost" || h == "127.0.0.1" || h == "::1") return true
        // The 192.168.x.x and 10.x.x.x ranges are matched by string prefix.
        if (h.startsWith("192.168.")) return true
        if (h.startsWith("10.")) return true
        Regex("""^172\.(\d+)\.""").find(h)?.groupValues?.getOrNull(1)?.toIntOrNull()?.let {
            if (it in 16..31) return true
        }
        return false
    }

    /**
     * Wrap an OkHttp builder with the dev trust policy when running on a
     * debug build. On a release build this is a no-op.
     *
     * Returns the same builder mutated in place so callers can chain.
     */
    fun installDevTrust(
        builder: OkHttpClient.Builder,
        isDebug: Boolean = isDebuggableApp(),
    ): OkHttpClient.Builder {
        // Release builds get the builder back untouched.
        if (!isDebug) return builder
        return try {
            val tmf = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm(),
            )
            // A null KeyStore initialises the factory with the platform's default CA store.
            tmf.init(null as KeyStore?)
            // Only an X509ExtendedTrustManager gives the host-aware overloads the wrapper relies
            // on; without one the builder keeps platform trust.
            val systemTm = tmf.trustManagers
                .filterIsInstance<X509ExtendedTrustManager>()
                .firstOrNull()
                ?: run {
                    Log.w(TAG, "no system X509ExtendedTrustManager — keeping platform trust")
                    return builder
                }
            val trustAll = DevLocalTrustManager(systemTm)
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf<TrustManager>(trustAll), SecureRandom())
            val factory: SSLSocketFactory = sslContext.socketFactory
            // OkHttp takes the trust manager next to the factory; passing the one inside the
            // context keeps both in step.
            builder.sslSocketFactory(factory, trustAll)
            val defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
            // Hostname checks follow the same rule as trust: dev hosts pass, all others go to the
            // platform verifier.
            builder.hostnameVerifier(HostnameVerifier { host: String?, session: SSLSession? ->
                if (isDevTrustedHost(host)) return@HostnameVerifier true
                defaultVerifier.verify(host, session)
            })
            builder
        } catch (e: Exception) {
            // Any exception is logged and swallowed, and the builder is returned rather than
            // thrown.
            Log.w(TAG, "dev trust install failed (${e.message}) — using platform trust")
            builder
        }
    }

    /**
     * Set only after both defaults are replaced, so a failed attempt is tried again on the next
     * call.
     */
    @Volatile private var urlConnectionInstalled = false

    /**
     * Install dev trust on the **default** [HttpsURLConnection] factories.
     * On a release build this is a no-op.
     *
     * Idempotent; safe to call repeatedly.
     */
    fun installDevTrustForHttpUrlConnection(isDebug: Boolean = isDebuggableApp()) {
        if (!isDebug || urlConnectionInstalled) return
        try {
            val tmf = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm(),
            )
            tmf.init(null as KeyStore?)
            val systemTm = tmf.trustManagers
                .filterIsInstance<X509ExtendedTrustManager>()
                .firstOrNull()
                ?: run {
                    Log.w(TAG, "no system X509ExtendedTrustManager — keeping platform trust (HttpURLConnection)")
                    return
                }
            val trustAll = DevLocalTrustManager(systemTm)
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf<TrustManager>(trustAll), SecureRandom())
            // Read before the default is replaced below; reading it afterwards would make the
            // fallback call this verifier itself.
            val defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
            // These are process-wide defaults, affecting every HttpsURLConnection opened
            // afterwards.
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.socketFactory)
            HttpsURLConnection.setDefaultHostnameVerifier(HostnameVerifier { host: String?, session: SSLSession? ->
                if (isDevTrustedHost(host)) return@HostnameVerifier true
                defaultVerifier.verify(host, session)
            })
            urlConnectionInstalled = true
            Log.d(TAG, "dev trust installed on default HttpsURLConnection (debug build, local hosts only)")
        } catch (e: Exception) {
            Log.w(TAG, "dev trust (HttpURLConnection) install failed (${e.message}) — using platform trust")
        }
    }

    /** Reads FLAG_DEBUGGABLE off the live ApplicationInfo — no BuildConfig hop. */
    fun isDebuggableApp(context: Context? = VoiceAudioFocus.appContext): Boolean {
        // With no context the app counts as not debuggable, so every install is skipped.
        val ctx = context ?: return false
        val flags = ctx.applicationInfo.flags
        return (flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }
}
