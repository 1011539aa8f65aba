/*
 * A VisualCommand holding one required int index, which the constructor refuses to build when the
 * input lacked that field. Equality, hash and text depend on index alone, and Companion leads to
 * ActivateBulletSerializer.
 */
package peltetro.model;

public final class UiActivateBullet implements VisualCommand {
    public final int index;

    public static final UiActivateBulletCompanion Companion = new UiActivateBulletCompanion();

    /** Deserialization constructor; {@code seen} is the bit mask of fields present in the input. */
    public UiActivateBullet(int seen, int index) {
        // Bit 0 of seen must be set. Seen 2 masks to 0, so it goes to cb.o0_2.f with the required
        // mask 1 and the ActivateBulletSerializer descriptor, and index is never assigned. Seen 3
        // masks to 1 and passes.
        if (1 != (seen & 1)) {
            cb.o0_2.f(seen, 1, ActivateBulletSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UiActivateBullet)) return false;
        UiActivateBullet otherTyped = (UiActivateBullet) other;
        return this.index == otherTyped.index;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so index 3 hashes to 3 and equal commands
        // always share a hash.
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return "UiActivateBullet(index=" + this.index + ")";
    }
}
