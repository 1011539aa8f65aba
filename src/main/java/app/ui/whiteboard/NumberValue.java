/*
 * Path token carrying one float, with equality, hashing and text taken from that value alone.
 */
package app.ui.whiteboard;

public final class NumberValue extends PathToken {

    public final float value;

    public NumberValue(float value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NumberValue)) return false;
        NumberValue numberValue = (NumberValue) other;
        // Float.compare makes NaN equal NaN and treats 0.0f and -0.0f as different, which keeps
        // equals consistent with Float.hashCode.
        return Float.compare(this.value, numberValue.value) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public final java.lang.String toString() {
        return "Number(value=" + this.value + ")";
    }
}
