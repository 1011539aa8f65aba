/*
 * Receives web socket events: open, text and binary messages, closing, and failure.
 */
package com.beltedex.shared.util;

public interface WebSocketListener {
    void onBinaryMessage(byte[] bytes);

    void onClosing(int code, String reason);

    void onFailure(Throwable error);

    void onMessage(String text);

    void onOpen();
}
