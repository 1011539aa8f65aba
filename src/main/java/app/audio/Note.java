/*
 * Immutable description of one tone: pitch, start offset and length in milliseconds, and volume,
 * as read by Earcons.synthesize. equals compares the floats with Float.compare, so NaN equals NaN
 * and 0.0 differs from -0.0, which matches the Float.hashCode values used in hashCode.
 */
package app.audio;

import app.navigation.routes.AppHelpers;

public final class Note {
    public final float freqHz;
    public final int startMs;
    public final int durMs;
    public final float vol;

    public Note(float freqHz, int startMs, int durMs, float vol) {
        this.freqHz = freqHz;
        this.startMs = startMs;
        this.durMs = durMs;
        this.vol = vol;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Note) {
                Note other = (Note) o;
                if (Float.compare(this.freqHz, other.freqHz) == 0 && this.startMs == other.startMs && this.durMs == other.durMs && Float.compare(this.vol, other.vol) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines all four fields in the order freqHz, startMs, durMs, vol, using 31 as the
        // multiplier.
        return Float.hashCode(this.vol) + AppHelpers.hashInt(this.durMs, AppHelpers.hashInt(this.startMs, Float.hashCode(this.freqHz) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Note(freqHz=");
        sb.append(this.freqHz);
        sb.append(", startMs=");
        sb.append(this.startMs);
        sb.append(", durMs=");
        sb.append(this.durMs);
        sb.append(", vol=");
        sb.append(this.vol);
        sb.append(')');
        return sb.toString();
    }
}
