/*
 * Binds the platform hooks for Android: factories for an audio player, mic capture and an
 * OkHttp-backed web socket, plus the system clock and fixed platform flags.
 */
package com.beltedex.shared.util;

public final class Platform_androidKt {
    /**
     * Fixed at true on Android and read through getPlatformMicMuteStopsCapture.
     */
    private static final boolean platformMicMuteStopsCapture = true;

    private static final String platformName = "android";

    /**
     * Each factory call builds a new instance, so callers own its lifecycle.
     */
    public static final PlatformAudioPlayer createPlatformAudioPlayer() {
        return new AndroidAudioPlayer();
    }

    public static final PlatformMicCapture createPlatformMicCapture() {
        return new AndroidMicCapture();
    }

    public static final PlatformWebSocket createPlatformWebSocket() {
        return new OkHttpWebSocket();
    }

    public static final long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static final boolean getPlatformMicMuteStopsCapture() {
        return platformMicMuteStopsCapture;
    }

    public static final String getPlatformName() {
        return platformName;
    }
}
