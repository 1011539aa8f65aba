/*
 * Describes platform microphone capture: start and stop with a callback, level reporting, and an
 * optional pause/resume gate. DefaultImpls supplies fallbacks for implementations without a gate.
 */
package com.beltedex.shared.util;

import kotlin.jvm.functions.Function1;

public interface PlatformMicCapture {

    public static final class DefaultImpls {
        public static boolean getSupportsCaptureGate(PlatformMicCapture platformMicCapture) {
            return false;
        }

        public static boolean isCapturePaused(PlatformMicCapture platformMicCapture) {
            return false;
        }

        /**
         * Pausing is unsupported by default, so it reports false.
         */
        public static boolean pauseCapture(PlatformMicCapture platformMicCapture) {
            return false;
        }

        /**
         * Without a gate, resuming reports success only if capture is already running.
         */
        public static boolean resumeCapture(PlatformMicCapture platformMicCapture) {
            return platformMicCapture.isCapturing();
        }
    }

    boolean getAecActive();

    boolean getSupportsCaptureGate();

    boolean isCapturePaused();

    boolean isCapturing();

    boolean pauseCapture();

    boolean resumeCapture();

    void setOnLevel(Function1 platformCallback);

    void start(Function1 platformCallback);

    void stop();
}
