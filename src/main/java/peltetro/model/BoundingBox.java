/*
 * Holds four floats x, y, w and h as an immutable value with value-based equality, hash and text.
 * The five-argument constructor also checks the seen mask before assigning, and Companion leads to
 * BoundingBoxSerializer.
 */
package peltetro.model;

public final class BoundingBox {
    public final float x;
    public final float y;
    public final float w;
    public final float h;

    public static final BoundingBoxCompanion Companion = new BoundingBoxCompanion();

    public BoundingBox(float x, float y, float w, float h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    /** Deserialization constructor; {@code seen} is the bit mask of fields present in the input. */
    public BoundingBox(float x, float y, float w, float h, int seen) {
        // Each of the low four bits of seen marks one field, so all four must be set. For example,
        // seen 7 (binary 0111) gives 7 != 15 and fails. Seen 31 masks to 15 and passes, because
        // higher bits are ignored. On failure the mask, the required 15 and the serializer's
        // descriptor go to cb.o0_2.f, and the fields are never assigned.
        if (15 != (seen & 0xf)) {
            cb.o0_2.f(seen, 15, BoundingBoxSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BoundingBox)) return false;
        BoundingBox otherTyped = (BoundingBox) other;
        // Float.compare rather than == makes NaN equal to NaN and tells 0.0f apart from -0.0f,
        // which keeps equals consistent with Float.hashCode below.
        if (Float.compare(this.x, otherTyped.x) != 0) return false;
        if (Float.compare(this.y, otherTyped.y) != 0) return false;
        if (Float.compare(this.w, otherTyped.w) != 0) return false;
        if (Float.compare(this.h, otherTyped.h) != 0) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // This is a 31-multiplier fold over the four fields in declaration order; reordering these
        // lines would change the hash of every box.
        int result = Float.hashCode(this.x);
        result = result * 31 + Float.hashCode(this.y);
        result = result * 31 + Float.hashCode(this.w);
        result = result * 31 + Float.hashCode(this.h);
        return result;
    }

    @Override
    public final String toString() {
        return "BoundingBox(x=" + this.x + ", y=" + this.y + ", w=" + this.w + ", h=" + this.h + ")";
    }

}
