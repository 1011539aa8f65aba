/*
 * Composable lambda that replays RecommendationCard with a stored recommendation, selection
 * callback, modifier, changed flags and defaults mask, using the composer it is invoked with. Both
 * classId branches are identical.
 */
package app.notebook.ui;

import app.practice.ui.AssignmentUiHelpers;
import com.beltedex.shared.voice.Recommendation;
import androidx.compose.runtime.Composer;

public final class RecommendationEffect implements ea.e_2 {
   public final int classId;
   public final Recommendation recommendation;
   public final ea.c_2 onSelect;
   public final androidx.compose.ui.Modifier modifier;
   public final int changed;
   public final int defaults;

   public RecommendationEffect(Recommendation recommendation, ea.c_2 onSelect, androidx.compose.ui.Modifier modifier, int changed, int defaults, int classId) {
      this.classId = classId;
      this.recommendation = recommendation;
      this.onSelect = onSelect;
      this.modifier = modifier;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.classId) {
      case 0: {
         Composer composer = (Composer)composerArg;
         // changed gets its low bit set before w0.r_2.L, so 2 becomes 3; defaults is forwarded
         // unchanged.
         int updatedFlags = w0.r_2.L(this.changed | 1);
         // onSelect is cast to Function1, so a callback of another type throws ClassCastException
         // only when this runs.
         app.recommendation.RecommendationCardKt.RecommendationCard(this.recommendation, (kotlin.jvm.functions.Function1) this.onSelect, this.modifier, composer, updatedFlags, this.defaults);
         break;
      }
      default: {
         Composer composer = (Composer)composerArg;
         int updatedFlags = w0.r_2.L(this.changed | 1);
         app.recommendation.RecommendationCardKt.RecommendationCard(this.recommendation, (kotlin.jvm.functions.Function1) this.onSelect, this.modifier, composer, updatedFlags, this.defaults);
         break;
      }
      }

      return r9.z_2.a;
   }
}
