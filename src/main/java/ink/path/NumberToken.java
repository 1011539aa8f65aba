/*
 * Holds one numeric value of a path as a token. Equality uses Float.compare, so two NaN tokens are
 * equal and 0.0 and -0.0 are not, which keeps it in step with Float.hashCode.
 */
package ink.path;

public final class NumberToken extends PathToken {
    public final float value;

    public NumberToken(float f) {
        this.value = f;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof NumberToken) && Float.compare(this.value, ((NumberToken) obj).value) == 0;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Number(value=" + this.value + ")";
    }
}
