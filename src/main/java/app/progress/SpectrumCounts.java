/*
 * Immutable holder for four counts (green, orange, red and neutral), with value equality, hashing
 * and a readable text form over all four.
 */
package app.progress;

import app.navigation.routes.AppHelpers;

public final class SpectrumCounts {
   public final int green;
   public final int orange;
   public final int red;
   public final int neutral;

   public SpectrumCounts(int green, int orange, int red, int neutral) {
      this.green = green;
      this.orange = orange;
      this.red = red;
      this.neutral = neutral;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof SpectrumCounts)) {
         return false;
      } else {
         SpectrumCounts other = (SpectrumCounts)o;
         if (this.green != other.green) {
            return false;
         } else if (this.orange != other.orange) {
            return false;
         } else if (this.red != other.red) {
            return false;
         } else {
            return this.neutral == other.neutral;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields in the order green, orange, red and then neutral, passing 31 as the
      // multiplier to each helper step, so equal instances hash equally.
      return Integer.hashCode(this.neutral) + AppHelpers.hashInt(this.red, AppHelpers.hashInt(this.orange, Integer.hashCode(this.green) * 31, 31), 31);
   }

   @Override
   public String toString() {
      // The helper is seeded with the first two counts and three labels, and the rest of the text
      // is appended here.
      StringBuilder builder = AppHelpers.buildPairs(this.green, this.orange, "SpectrumCounts(green=", ", orange=", ", red=");
      builder.append(this.red);
      builder.append(", neutral=");
      builder.append(this.neutral);
      builder.append(")");
      return builder.toString();
   }
}
