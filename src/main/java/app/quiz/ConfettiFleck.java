/*
 * Holds seven immutable numbers, six floats and one int, and builds equals, hashCode and toString
 * from every field. Two instances made from the same values therefore compare equal, hash alike
 * and print the same text.
 */
package app.quiz;

import app.audio.task.LogFormat;
import app.navigation.routes.AppHelpers;

public final class ConfettiFleck {
    public final float xFrac;
    public final float sizeDp;
    public final float fallSpeed;
    public final float swayAmp;
    public final float swayFreq;
    public final int colorIdx;
    public final float delay;

    /**
     * The constructor order differs from the field order: delay is the sixth argument and colorIdx
     * the last, so positional callers must pass them that way.
     */
    public ConfettiFleck(float xFrac, float sizeDp, float fallSpeed, float swayAmp, float swayFreq, float delay, int colorIdx) {
        this.xFrac = xFrac;
        this.sizeDp = sizeDp;
        this.fallSpeed = fallSpeed;
        this.swayAmp = swayAmp;
        this.swayFreq = swayFreq;
        this.colorIdx = colorIdx;
        this.delay = delay;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfettiFleck)) {
            return false;
        }
        ConfettiFleck confettiFleck = (ConfettiFleck) obj;
        // Floats are compared with Float.compare rather than ==, so NaN equals NaN and 0.0f
        // differs from -0.0f, which keeps equals consistent with Float.hashCode.
        if (Float.compare(xFrac, confettiFleck.xFrac) != 0) {
            return false;
        }
        if (Float.compare(sizeDp, confettiFleck.sizeDp) != 0) {
            return false;
        }
        if (Float.compare(fallSpeed, confettiFleck.fallSpeed) != 0) {
            return false;
        }
        if (Float.compare(swayAmp, confettiFleck.swayAmp) != 0) {
            return false;
        }
        if (Float.compare(swayFreq, confettiFleck.swayFreq) != 0) {
            return false;
        }
        if (colorIdx != confettiFleck.colorIdx) {
            return false;
        }
        return Float.compare(delay, confettiFleck.delay) == 0;
    }

    public int hashCode() {
        // Folds each field into result in declaration order through the AppHelpers helpers, with
        // 31 as the multiplier argument; the hash of delay is added last without another step.
        int result = Float.hashCode(xFrac) * 31;
        result = AppHelpers.hashFloat(sizeDp, result, 31);
        result = AppHelpers.hashFloat(fallSpeed, result, 31);
        result = AppHelpers.hashFloat(swayAmp, result, 31);
        result = AppHelpers.hashFloat(swayFreq, result, 31);
        result = AppHelpers.hashInt(colorIdx, result, 31);
        return Float.hashCode(delay) + result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ConfettiFleck(xFrac=");
        sb.append(xFrac);
        sb.append(", sizeDp=");
        sb.append(sizeDp);
        sb.append(", fallSpeed=");
        sb.append(fallSpeed);
        sb.append(", swayAmp=");
        sb.append(swayAmp);
        sb.append(", swayFreq=");
        sb.append(swayFreq);
        sb.append(", colorIdx=");
        sb.append(colorIdx);
        sb.append(", delay=");
        // The last field and the closing parenthesis are appended by LogFormat.appendAndClose,
        // whose result is the finished text.
        return LogFormat.appendAndClose(sb, delay, ")");
    }
}
