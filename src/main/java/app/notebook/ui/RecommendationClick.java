/*
 * Click callback that hands its stored Recommendation to onSelect; every classId branch makes the
 * same call, and whatever onSelect returns is discarded.
 */
package app.notebook.ui;

import com.beltedex.shared.voice.Recommendation;

public final class RecommendationClick implements ea.a_2 {
   public final int classId;
   public final ea.c_2 onSelect;
   public final Recommendation recommendation;

   public RecommendationClick(ea.c_2 onSelect, Recommendation recommendation, int classId) {
      this.classId = classId;
      this.onSelect = onSelect;
      this.recommendation = recommendation;
   }

   @Override
   public final Object invoke() {
      switch(this.classId) {
      case 0:
         this.onSelect.invoke(this.recommendation);
         break;
      case 1:
         this.onSelect.invoke(this.recommendation);
         break;
      default:
         this.onSelect.invoke(this.recommendation);
         break;
      }

      return r9.z_2.a;
   }
}
