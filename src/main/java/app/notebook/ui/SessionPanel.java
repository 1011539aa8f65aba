/*
 * Composable lambda that keeps every argument of NotebookRenderer.renderNotebook and replays that
 * call with the composer it is invoked with. The arguments are a SessionStore, a title, three
 * timestamps, a modifier, a style, a count, an optional score, three toggles and two callbacks.
 * Both classId branches make the same call.
 */
package app.notebook.ui;

import com.beltedex.shared.store.SessionStore;
import ink.path.ArtifactStyle;
import androidx.compose.runtime.Composer;

public final class SessionPanel implements ea.e_2 {
   public final int classId;
   public final SessionStore store;
   public final String title;
   public final long firstTimestamp;
   public final long secondTimestamp;
   public final long thirdTimestamp;
   public final androidx.compose.ui.Modifier modifier;
   public final ArtifactStyle style;
   public final int count;
   /**
    * A boxed Float, so score may be null, and it is forwarded as it is.
    */
   public final Float score;
   public final boolean firstToggle;
   public final boolean secondToggle;
   public final ea.c_2 onFirstAction;
   public final boolean thirdToggle;
   public final ea.c_2 onSecondAction;
   /**
    * Two flag words plus a defaults mask, all captured so the replayed call receives them.
    */
   public final int changed;
   public final int changed1;
   public final int defaults;

   public SessionPanel(SessionStore store, String title, long firstTimestamp, long secondTimestamp, long thirdTimestamp, androidx.compose.ui.Modifier modifier, ArtifactStyle style, int count, Float score, boolean firstToggle, boolean secondToggle, ea.c_2 onFirstAction, boolean thirdToggle, ea.c_2 onSecondAction, int changed, int changed1, int defaults, int classId) {
      this.classId = classId;
      this.store = store;
      this.title = title;
      this.firstTimestamp = firstTimestamp;
      this.secondTimestamp = secondTimestamp;
      this.thirdTimestamp = thirdTimestamp;
      this.modifier = modifier;
      this.style = style;
      this.count = count;
      this.score = score;
      this.firstToggle = firstToggle;
      this.secondToggle = secondToggle;
      this.onFirstAction = onFirstAction;
      this.thirdToggle = thirdToggle;
      this.onSecondAction = onSecondAction;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int classId = this.classId;
      Composer composer = (Composer)composerArg;
      switch(classId) {
      case 0: {
         // Only the first flag word gets its low bit set before w0.r_2.L, so changed 4 becomes 5;
         // changed1 goes through w0.r_2.L as stored, and defaults is forwarded raw.
         int updatedFlags = w0.r_2.L(this.changed | 1);
         int updatedFlags1 = w0.r_2.L(this.changed1);
         // Argument order must match renderNotebook exactly, since the three long timestamps, the
         // three booleans and the two ea.c_2 callbacks are each same-typed and would still compile
         // if swapped.
         NotebookRenderer.renderNotebook(this.store, this.title, this.firstTimestamp, this.secondTimestamp, this.thirdTimestamp, this.modifier, this.style, this.count, this.score, this.firstToggle, this.secondToggle, this.onFirstAction, this.thirdToggle, this.onSecondAction, composer, updatedFlags, updatedFlags1, this.defaults);
         break;
      }
      default: {
         int updatedFlags = w0.r_2.L(this.changed | 1);
         int updatedFlags1 = w0.r_2.L(this.changed1);
         NotebookRenderer.renderNotebook(this.store, this.title, this.firstTimestamp, this.secondTimestamp, this.thirdTimestamp, this.modifier, this.style, this.count, this.score, this.firstToggle, this.secondToggle, this.onFirstAction, this.thirdToggle, this.onSecondAction, composer, updatedFlags, updatedFlags1, this.defaults);
         break;
      }
      }

      return r9.z_2.a;
   }
}
