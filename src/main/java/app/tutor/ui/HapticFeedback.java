/*
 * Turns app events into device vibrations. The constructor resolves one Vibrator for the running
 * SDK level. perform then chooses an effect from the event's ordinal, and vibrateDefault serves
 * several events with one shared effect. When the vibrator is null, or when the SDK is below 29
 * for the predefined effects, the call goes to the fallback's a(0) instead.
 */
package app.tutor.ui;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

public final class HapticFeedback {
    public final z1.a_2 fallback;
    public final boolean muted;
    /**
     * This is null when no matching system service is found, and every vibration path checks it
     * before use.
     */
    public final Vibrator vibrator;

    /**
     * The Vibrator is fixed here once, so a service that appears later is not picked up without a
     * new instance.
     */
    public HapticFeedback(Context context, boolean muted, z1.a_2 fallbackFeedback) {
        VibratorManager vibratorManager;
        this.muted = muted;
        this.fallback = fallbackFeedback;
        Vibrator defaultVibrator = null;
        int i = Build.VERSION.SDK_INT;
        // From SDK 31 the default vibrator comes through VibratorManager, and older levels read
        // the vibrator service directly. In either case, a missing service or a service of another
        // type leaves the field null.
        if (i >= 31) {
            Object systemService = context.getSystemService("vibrator_manager");
            if (systemService instanceof VibratorManager) {
                vibratorManager = (VibratorManager) systemService;
            } else {
                vibratorManager = null;
            }
            if (vibratorManager != null) {
                defaultVibrator = vibratorManager.getDefaultVibrator();
            }
        } else {
            Object systemService2 = context.getSystemService("vibrator");
            if (systemService2 instanceof Vibrator) {
                defaultVibrator = (Vibrator) systemService2;
            }
        }
        this.vibrator = defaultVibrator;
    }

    // While muted, every pattern except Celebration goes to the fallback; otherwise the
    // pattern's ordinal picks the vibration effect.
    public final void perform(AppEvent pattern) {
        boolean muted = this.muted;
        z1.a_2 fallback = this.fallback;
        if (muted) {
            // A muted Celebration neither vibrates nor calls the fallback, so it has no effect at
            // all. A null pattern also reaches the fallback here, while an unmuted null pattern
            // throws NullPointerException from ordinal().
            if (pattern != AppEvent.Celebration) {
                fallback.a(0);
                return;
            }
        } else {
            int ordinal = pattern.ordinal();
            Vibrator vibrator2 = this.vibrator;
            // The cases follow AppEvent declaration order, so reordering that enum changes
            // which effect each pattern plays. Ordinals above 7 throw.
            switch (ordinal) {
                case 0:
                    vibrateDefault();
                    return;
                case 1:
                    vibrateDefault();
                    return;
                case 2:
                    // Cases 2 and 7 play the same effect, and both need SDK 29 as well as a
                    // vibrator.
                    if (Build.VERSION.SDK_INT >= 29) {
                        if (vibrator2 != null) {
                            vibrator2.vibrate(androidx.lifecycle.h0_2.y());
                            return;
                        }
                        fallback.a(0);
                        return;
                    }
                    fallback.a(0);
                    return;
                case 3:
                    if (Build.VERSION.SDK_INT >= 29) {
                        if (vibrator2 != null) {
                            vibrator2.vibrate(androidx.lifecycle.h0_2.g());
                            return;
                        }
                        fallback.a(0);
                        return;
                    }
                    fallback.a(0);
                    return;
                case 4:
                    // As in the other cases, a missing vibrator here calls the
                    // fallback. Timings alternate off/on from off: 0 off, 10 on, 80 off, 10 on
                    // (ms), and -1 means no repeat.
                    if (vibrator2 != null) {
                        vibrator2.vibrate(VibrationEffect.createWaveform(new long[]{0L, 10L, 80L, 10L}, -1));
                    } else {
                        fallback.a(0);
                    }
                    break;
                case 5:
                    // Timings and amplitudes pair up by index: three pulses of 15, 30 and 60 ms at
                    // strengths 80, 150 and 255, separated by gaps of 60 and 50 ms at 0, for 215
                    // ms in all. The -1 plays it once.
                    if (vibrator2 != null) {
                        vibrator2.vibrate(VibrationEffect.createWaveform(new long[]{0L, 15L, 60L, 30L, 50L, 60L},
                                new int[]{0, 80, 0, 150, 0, 255}, -1));
                        return;
                    }
                    fallback.a(0);
                    return;
                case 6:
                    vibrateDefault();
                    return;
                case 7:
                    if (Build.VERSION.SDK_INT >= 29) {
                        if (vibrator2 != null) {
                            vibrator2.vibrate(androidx.lifecycle.h0_2.y());
                            return;
                        }
                        fallback.a(0);
                        return;
                    }
                    fallback.a(0);
                    return;
                default:
                    throw new pa.s_2(0);
            }
        }
    }

    /** The name most callers use for perform. */
    public final void playFeedback(AppEvent event) {
        perform(event);
    }

    /**
     * Shared by ordinals 0, 1 and 6. Below SDK 29, or without a vibrator, it calls the fallback
     * instead of vibrating.
     */
    public final void vibrateDefault() {
        if (Build.VERSION.SDK_INT >= 29) {
            Vibrator vibrator2 = this.vibrator;
            if (vibrator2 != null) {
                vibrator2.vibrate(androidx.lifecycle.h0_2.A());
            } else {
                this.fallback.a(0);
            }
        } else {
            this.fallback.a(0);
        }
    }
}
