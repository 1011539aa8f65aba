/*
 * Wraps an X509ExtendedTrustManager so that server checks given an SSLEngine or socket return
 * early when the peer host passes DevTls.isDevTrustedHost, and otherwise forward to the wrapped
 * manager. Client checks, the two-argument server check and the issuer list always forward
 * unchanged.
 */
package com.beltedex.shared.util

import java.net.Socket
import java.security.cert.X509Certificate
import javax.net.ssl.SSLEngine
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509ExtendedTrustManager

/**
 * Trust manager that delegates to the system trust manager and additionally
 * accepts chains from local dev hosts. Used ONLY for debug builds talking to
 * a local dev backend (see [DevTls.installDevTrust]).
 */
internal class DevLocalTrustManager(
    private val system: X509ExtendedTrustManager,
) : X509ExtendedTrustManager() {

    /**
     * Prefers the host recorded in the handshake session. It falls back to the socket's IP text
     * when the socket is not an SSLSocket or that host is missing, and gives null for a null
     * socket.
     */
    private fun hostOf(socket: Socket?): String? {
        val ssl = socket as? SSLSocket
        return ssl?.handshakeSession?.peerHost ?: socket?.inetAddress?.hostAddress
    }

    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        system.checkClientTrusted(chain, authType)
    }

    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String, engine: SSLEngine?) {
        system.checkClientTrusted(chain, authType, engine)
    }

    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String, socket: Socket?) {
        system.checkClientTrusted(chain, authType, socket)
    }

    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        system.checkServerTrusted(chain, authType)
    }

    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String, engine: SSLEngine?) {
        // A null engine or peer host fails the host test, so the chain goes to the wrapped
        // manager. Returning without throwing accepts the chain.
        if (DevTls.isDevTrustedHost(engine?.peerHost)) return
        system.checkServerTrusted(chain, authType, engine)
    }

    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String, socket: Socket?) {
        if (DevTls.isDevTrustedHost(hostOf(socket))) return
        system.checkServerTrusted(chain, authType, socket)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = system.acceptedIssuers
}
