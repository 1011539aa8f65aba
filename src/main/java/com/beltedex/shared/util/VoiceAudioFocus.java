/*
 * Holds process-wide audio-focus state in static volatile fields: the application context, whether
 * focus is currently held, and three optional callbacks for loss, transient loss and regaining
 * focus after a transient loss. The singleton's getters and setters read and write these fields
 * directly, so every caller sees the same values.
 */
package com.beltedex.shared.util;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class VoiceAudioFocus {

    public static final VoiceAudioFocus INSTANCE = new VoiceAudioFocus();

    /**
     * Package-visible and settable through setAppContext, and null until set.
     */
    static volatile Context appContext;

    /**
     * The callbacks default to null, so readers must check before invoking them.
     */
    private static volatile Function0 onGainAfterTransient;

    private static volatile Function0 onLoss;

    private static volatile Function0 onTransientLoss;
    /**
     * Starts true, so focus counts as held until something reports otherwise.
     */
    private static volatile boolean hasFocus = true;

    private VoiceAudioFocus() {
    }

    public final Context getAppContext() {
        return appContext;
    }

    public final boolean getHasFocus() {
        return hasFocus;
    }

    public final Function0 getOnGainAfterTransient() {
        return onGainAfterTransient;
    }

    public final Function0 getOnLoss() {
        return onLoss;
    }

    public final Function0 getOnTransientLoss() {
        return onTransientLoss;
    }

    public final void setAppContext(Context context) {
        appContext = context;
    }

    public final void setHasFocus(boolean focus) {
        hasFocus = focus;
    }

    public final void setOnGainAfterTransient(Function0 function0) {
        onGainAfterTransient = function0;
    }

    public final void setOnLoss(Function0 function0) {
        onLoss = function0;
    }

    public final void setOnTransientLoss(Function0 function0) {
        onTransientLoss = function0;
    }
}
