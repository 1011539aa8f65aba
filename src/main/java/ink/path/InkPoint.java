/*
 * Holds one sampled point as an immutable value: x, y and cumLen, the path length up to this
 * point. Equality compares all three with Float.compare, so NaN matches NaN while 0.0 and -0.0
 * differ. hashCode and toString build on the same three fields through AppHelpers.addFloatHash and
 * LogFormat.appendFloat.
 */
package ink.path;

import app.audio.task.LogFormat;

import app.navigation.routes.AppHelpers;

public final class InkPoint {
    public final float x;
    public final float y;
    public final float cumLen;

    public InkPoint(float f, float f2, float f3) {
        this.x = f;
        this.y = f2;
        this.cumLen = f3;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InkPoint)) {
            return false;
        }
        InkPoint inkPoint = (InkPoint) obj;
        return Float.compare(this.x, inkPoint.x) == 0 && Float.compare(this.y, inkPoint.y) == 0 && Float.compare(this.cumLen, inkPoint.cumLen) == 0;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash of x times 31 and the value of y go into AppHelpers.addFloatHash with 31, and
        // the hash of cumLen is added last.
        return Float.hashCode(this.cumLen) + AppHelpers.addFloatHash(this.y, Float.hashCode(this.x) * 31, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return LogFormat.appendFloat(new StringBuilder("InkPoint(x=").append(this.x).append(", y=").append(this.y).append(", cumLen="), this.cumLen, ")");
    }
}
