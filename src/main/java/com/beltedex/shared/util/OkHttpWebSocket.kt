/*
 * Adapts OkHttp's WebSocket to PlatformWebSocket. connect opens a socket on this instance's client
 * and relays its callbacks to the listener that setListener last stored. Callbacks read wsListener
 * when they fire, so the listener may be set before or after connect. Every send call and
 * isConnected go through the single ws field, so they do nothing once it is null.
 */
package com.beltedex.shared.util

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okio.ByteString

/** OkHttp-backed [PlatformWebSocket]. */
class OkHttpWebSocket : PlatformWebSocket {
    /**
     * A zero read timeout means an idle socket is never timed out. OkHttp sends pings every 25
     * seconds, and dev trust applies only on debuggable apps.
     */
    private val client = OkHttpClient.Builder()
        .readTimeout(0, TimeUnit.MILLISECONDS)
        .pingInterval(25, TimeUnit.SECONDS)
        .apply { DevTls.installDevTrust(this) }
        .build()

    /**
     * Set by connect and cleared by close() or once the socket has closed or failed; it stays set
     * while closing, so that the listener's close() answers the peer's close frame.
     */
    private var ws: okhttp3.WebSocket? = null
    private var wsListener: WebSocketListener? = null

    override fun connect(url: String, headers: Map<String, String>) {
        val req = Request.Builder().url(url).apply {
            headers.forEach { (k, v) -> addHeader(k, v) }
        }.build()
        ws = client.newWebSocket(req, object : okhttp3.WebSocketListener() {
            override fun onOpen(webSocket: okhttp3.WebSocket, response: Response) { wsListener?.onOpen() }
            override fun onMessage(webSocket: okhttp3.WebSocket, text: String) { wsListener?.onMessage(text) }
            override fun onMessage(webSocket: okhttp3.WebSocket, bytes: ByteString) {
                wsListener?.onBinaryMessage(bytes.toByteArray())
            }
            override fun onFailure(webSocket: okhttp3.WebSocket, t: Throwable, response: Response?) {
                // The identity check stops a late callback from an earlier socket from clearing
                // one set by a later connect.
                if (ws === webSocket) ws = null
                wsListener?.onFailure(t)
            }
            override fun onClosing(webSocket: okhttp3.WebSocket, code: Int, reason: String) { wsListener?.onClosing(code, reason) }
            override fun onClosed(webSocket: okhttp3.WebSocket, code: Int, reason: String) {
                if (ws === webSocket) ws = null
            }
        })
    }

    override fun send(text: String) { ws?.send(text) }

    override fun sendBytes(data: ByteArray) { ws?.send(ByteString.of(*data)) }

    /**
     * Gives false when no socket is set; otherwise it passes on OkHttp's answer on whether the
     * text was queued.
     */
    override fun sendChecked(text: String): Boolean = ws?.send(text) ?: false

    override fun close(code: Int, reason: String) { ws?.close(code, reason); ws = null }

    override val isConnected: Boolean get() = ws != null

    override fun setListener(listener: WebSocketListener) { wsListener = listener }
}
