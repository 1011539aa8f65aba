/*
 * Holds one confetti particle's colour and motion values as an immutable value type, with
 * equality, hashing and text output over all eight fields. The floats are compared with
 * Float.compare, so NaN equals NaN and 0.0f differs from -0.0f. The colour is compared and printed
 * through r1.u_2 helpers instead of as a raw long.
 */
package app.tutor.ui;

import app.navigation.routes.AppHelpers;

/**
 * Parameters of a single confetti particle.
 */
public final class ConfettiParticle {
    public final long color;
    public final float xStart;
    public final float fallSpeed;
    public final float rotationSpeed;
    public final float swayAmplitude;
    public final float swayPeriodSec;
    public final float size;
    public final float spawnDelay;

    public ConfettiParticle(long color, float xStart, float fallSpeed, float rotationSpeed, float swayAmplitude, float swayPeriodSec, float size, float spawnDelay) {
        this.color = color;
        this.xStart = xStart;
        this.fallSpeed = fallSpeed;
        this.rotationSpeed = rotationSpeed;
        this.swayAmplitude = swayAmplitude;
        this.swayPeriodSec = swayPeriodSec;
        this.size = size;
        this.spawnDelay = spawnDelay;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ConfettiParticle)) return false;
        ConfettiParticle particle = (ConfettiParticle) obj;
        // Colour equality is decided by r1.u_2.d rather than by comparing the two longs directly.
        if (!r1.u_2.d(this.color, particle.color)) {
            return false;
        }
        if (Float.compare(this.xStart, particle.xStart) != 0) return false;
        if (Float.compare(this.fallSpeed, particle.fallSpeed) != 0) return false;
        if (Float.compare(this.rotationSpeed, particle.rotationSpeed) != 0) return false;
        if (Float.compare(this.swayAmplitude, particle.swayAmplitude) != 0) return false;
        if (Float.compare(this.swayPeriodSec, particle.swayPeriodSec) != 0) return false;
        if (Float.compare(this.size, particle.size) != 0) return false;
        return Float.compare(this.spawnDelay, particle.spawnDelay) == 0;
    }

    @Override
    public final int hashCode() {
        int i = r1.u_2.n;
        // The running hash starts from the colour's Long.hashCode times 31 and is threaded through
        // each AppHelpers.hashFloat call as its second argument, field by field in declaration
        // order. spawnDelay's Float.hashCode is then added last. Any field added to equals must be
        // added here as well.
        int seed = Long.hashCode(this.color) * 31;
        int xStart = AppHelpers.hashFloat(this.xStart, seed, 31);
        int fallSpeed = AppHelpers.hashFloat(this.fallSpeed, xStart, 31);
        int rotationSpeed = AppHelpers.hashFloat(this.rotationSpeed, fallSpeed, 31);
        int swayAmplitude = AppHelpers.hashFloat(this.swayAmplitude, rotationSpeed, 31);
        int swayPeriodSec = AppHelpers.hashFloat(this.swayPeriodSec, swayAmplitude, 31);
        int size = AppHelpers.hashFloat(this.size, swayPeriodSec, 31);
        return Float.hashCode(this.spawnDelay) + size;
    }

    @Override
    public final String toString() {
        // The colour is formatted by r1.u_2.j rather than printed as a number.
        String colorString = r1.u_2.j(this.color);

        return "ConfettiParticle(color=" + colorString + ", xStart=" + this.xStart + ", fallSpeed=" + this.fallSpeed + ", rotationSpeed=" + this.rotationSpeed + ", swayAmplitude=" + this.swayAmplitude + ", swayPeriodSec=" + this.swayPeriodSec + ", size=" + this.size + ", spawnDelay=" + this.spawnDelay + ")";
    }
}
