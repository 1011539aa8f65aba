/*
 * Immutable value of a pass fraction, a direction and a vertical offset, with value equality, a
 * matching hash and a readable toString.
 */
package app.chart.overlay;

import app.audio.task.LogFormat;
import app.navigation.routes.AppHelpers;

public final class PassParams {
    public final float percent;
    public final int direction;
    public final float yOffset;

    /**
     * Arguments arrive as fraction, yOffset, direction, unlike the field order; fraction is stored
     * as percent without conversion.
     */
    public PassParams(float fraction, float yOffset, int direction) {
        this.percent = fraction;
        this.direction = direction;
        this.yOffset = yOffset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PassParams)) {
            return false;
        }
        PassParams that = (PassParams) other;
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, which agrees with
        // Float.hashCode, so equal objects hash alike.
        return Float.compare(this.percent, that.percent) == 0
                && this.direction == that.direction
                && Float.compare(this.yOffset, that.yOffset) == 0;
    }

    @Override
    public final int hashCode() {
        int h = Float.hashCode(this.percent);
        // Direction is folded into the percent hash through AppHelpers.mixHash, and the yOffset
        // hash is added afterwards.
        int h2 = AppHelpers.mixHash(this.direction, h * 31, 31);
        return Float.hashCode(this.yOffset) + h2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Pass(pct=");
        sb.append(this.percent);
        sb.append(", dir=");
        sb.append(this.direction);
        sb.append(", yOff=");
        // The closing parenthesis is passed to LogFormat.appendFloat along with yOffset.
        return LogFormat.appendFloat(sb, this.yOffset, ")");
    }
}
