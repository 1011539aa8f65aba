/*
 * Runs TutorChatUi.SuggestedActionButton again with the captured action and callback, using the
 * composer it is given.
 */
package app.tutor.ui2;

import com.beltedex.shared.model.TutorAction;
import androidx.compose.runtime.Composer;

public final class TutorActionContent implements ea.e_2 {
   public final int kind;
   public final TutorAction action;
   public final ea.a_2 callback;

   public TutorActionContent(TutorAction action, ea.a_2 callback, int defaultFlags, int kind) {
      this.kind = kind;
      this.action = action;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer composer = (Composer) composerArg;
      switch (kind) {
      case 0: {
         // changedArg is ignored: the flags are always w0.r_2.L(1), and both kinds take this same
         // path.
         int updated = w0.r_2.L(1);
         TutorChatUi.SuggestedActionButton(this.action, this.callback, composer, updated);
         break;
      }
      default: {
         int updated = w0.r_2.L(1);
         TutorChatUi.SuggestedActionButton(this.action, this.callback, composer, updated);
         break;
      }
      }

      return r9.z_2.a;
   }
}
