/*
 * Immutable value holding translation, scale, rotation and a hasTransform flag, with equals,
 * hashCode and toString over all six fields.
 */
package app.svg;

import app.navigation.routes.y_2;

public final class TransformData {
    public final float rotation;
    public final float scaleX;
    public final float scaleY;
    public final float translateX;
    public final float translateY;
    public final boolean hasTransform;

    /**
     * Arguments come in translation, scale, rotation, flag order, which differs from the field
     * declaration order, so callers must follow this signature.
     */
    public TransformData(float translateX, float translateY, float scaleX, float scaleY, float rotation, boolean hasTransform) {
        this.translateX = translateX;
        this.translateY = translateY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.rotation = rotation;
        this.hasTransform = hasTransform;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TransformData)) {
            return false;
        }
        TransformData other = (TransformData)o;
        // Float.compare is used rather than ==, so two NaN values count as equal while 0.0f and
        // -0.0f do not.
        if (Float.compare(this.translateX, other.translateX) != 0) {
            return false;
        }
        if (Float.compare(this.translateY, other.translateY) != 0) {
            return false;
        }
        if (Float.compare(this.scaleX, other.scaleX) != 0) {
            return false;
        }
        if (Float.compare(this.scaleY, other.scaleY) != 0) {
            return false;
        }
        if (Float.compare(this.rotation, other.rotation) != 0) {
            return false;
        }
        return this.hasTransform == other.hasTransform;
    }

    @Override
    public final int hashCode() {
        int i = Float.hashCode(this.translateX);
        // Fields fold in through y_2.b with 31 in the same order equals checks them, starting from
        // translateX's hash times 31, and the flag's hash is added last.
        int hash = y_2.b(this.rotation, y_2.b(this.scaleY, y_2.b(this.scaleX, y_2.b(this.translateY, i * 31, 31), 31), 31), 31);
        return Boolean.hashCode(this.hasTransform) + hash;
    }

    @Override
    public final String toString() {
        return "TransformData(translateX=" + this.translateX + ", translateY=" + this.translateY + ", scaleX=" + this.scaleX + ", scaleY=" + this.scaleY + ", rotation=" + this.rotation + ", hasTransform=" + this.hasTransform + ")";
    }
}
