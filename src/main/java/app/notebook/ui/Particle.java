/*
 * Immutable value holding a particle's horizontal position, start delay, duration, color and size,
 * with value-based equals, hashCode and toString over all five fields.
 */
package app.notebook.ui;

import app.audio.task.LogFormat;
import app.navigation.routes.AppHelpers;
import app.util.Logger2;

public final class Particle {
   public final float x;
   public final int delay;
   public final int duration;
   public final long color;
   public final float size;

   public Particle(float x, int delay, int duration, long color, float size) {
      this.x = x;
      this.delay = delay;
      this.duration = duration;
      this.color = color;
      this.size = size;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof Particle)) {
         return false;
      }
      Particle particle = (Particle)other;
      // Float.compare rather than == makes NaN equal to NaN and 0.0 unequal to -0.0, which keeps
      // equals consistent with Float.hashCode.
      if (Float.compare(this.x, particle.x) != 0) {
         return false;
      }
      if (this.delay != particle.delay) {
         return false;
      }
      if (this.duration != particle.duration) {
         return false;
      }
      // Colors are compared through r1.u_2.d rather than a raw long comparison.
      if (!r1.u_2.d(this.color, particle.color)) {
         return false;
      }
      return Float.compare(this.size, particle.size) == 0;
   }

   @Override
   public final int hashCode() {
      // The hash folds the fields in declaration order, each step handing the running value and
      // the multiplier 31 to an AppHelpers step; the hash of size is added last, with no multiply.
      int xHash = Float.hashCode(this.x) * 31;
      int delayHash = AppHelpers.hashIntStep(this.delay, xHash, 31);
      int durationHash = AppHelpers.hashIntStep(this.duration, delayHash, 31);
      int colorSeed = r1.u_2.n;
      int colorHash = AppHelpers.hashLongStep(this.color, durationHash, 31);
      return Float.hashCode(this.size) + colorHash;
   }

   @Override
   public final String toString() {
      // Output looks like Particle(x=0.5, delay=100, duration=800, color=…, size=4.0), with the
      // color text taken from r1.u_2.j.
      String colorText = r1.u_2.j(this.color);
      StringBuilder builder = new StringBuilder("Particle(x=");
      builder.append(this.x);
      builder.append(", delay=");
      builder.append(this.delay);
      builder.append(", duration=");
      Logger2.appendIntAndStrings(this.duration, ", color=", colorText, ", size=", builder);
      return LogFormat.appendFloatAndFinish(builder, this.size, ")");
   }
}
