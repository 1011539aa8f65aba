/*
 * A VisualCommand carrying one AnimKind, built from deserialized input in which anim may be
 * missing. Equality and hash follow that single value, and Companion leads to
 * CameraResetSerializer.
 */
package peltetro.model;

import kotlinx.serialization.KSerializer;

public final class CameraReset implements VisualCommand {
    /** Absent `anim` ⇒ SMOOTH. */
    public final AnimKind anim;

    public static final CameraResetCompanion Companion = new CameraResetCompanion();

    /**
     * Holds one child serializer per property, here the AnimKind serializer for anim, evaluated
     * once when the class is initialized.
     */
    public static final KSerializer[] $childSerializers = {
        AnimKind.Companion.serializer()
    };

    /** Deserialization constructor; {@code seen} is the bit mask of fields present in the input. */
    public CameraReset(int seen, AnimKind anim) {
        // Bit 0 of seen flags anim. When it is clear, the anim argument is ignored even if
        // non-null, so seen 0 with any anim still yields SMOOTH.
        if ((seen & 1) == 0) {
            this.anim = AnimKind.SMOOTH;
            return;
        }
        this.anim = anim;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CameraReset)) return false;
        CameraReset otherTyped = (CameraReset) other;
        return this.anim == otherTyped.anim;
    }

    @Override
    public final int hashCode() {
        return this.anim.hashCode();
    }

    @Override
    public final String toString() {
        return "CameraReset(anim=" + this.anim + ")";
    }

}
