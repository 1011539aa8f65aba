package com.beltedex.shared.util

interface PlatformWebSocket {
    /**
     * Opens the connection to `url` with the given headers.
     */
    fun connect(url: String, headers: Map<String, String>)

    fun send(text: String)

    /**
     * Sends `text` and reports whether it was accepted. The default
     * implementation delegates to `send()` and always returns true.
     */
    fun sendChecked(text: String): Boolean {
        // Overrides may return false to report a rejected send; this default never does.
        send(text)
        return true
    }

    /**
     * Sends `bytes` as a single binary frame.
     */
    fun sendBytes(bytes: ByteArray)

    /**
     * 1000 is the WebSocket normal-closure status code.
     */
    fun close(code: Int = 1000, reason: String = "")

    val isConnected: Boolean

    fun setListener(listener: WebSocketListener)
}
