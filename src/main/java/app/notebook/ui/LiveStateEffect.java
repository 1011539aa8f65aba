/*
 * Composable lambda holding a LiveState and a modifier that renders them through
 * NotebookForms.renderLiveStatus with the composer it is invoked with.
 */
package app.notebook.ui;

import app.practice.ui.ComposeHelpers;
import com.beltedex.shared.voice.LiveState;
import androidx.compose.runtime.Composer;

public final class LiveStateEffect implements ea.e_2 {
   public final int classId;
   public final LiveState state;
   public final androidx.compose.ui.Modifier modifier;

   public LiveStateEffect(LiveState state, androidx.compose.ui.Modifier modifier, int changed, int classId) {
      this.classId = classId;
      this.state = state;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int classId = this.classId;
      Composer composer = (Composer)composerArg;
      // All three branches make the identical call with w0.r_2.L(1), so any classId gives the same
      // output.
      switch(classId) {
      case 0: {
         int updatedFlags = w0.r_2.L(1);
         NotebookForms.renderLiveStatus(this.state, this.modifier, composer, updatedFlags);
         break;
      }
      case 1: {
         int updatedFlags = w0.r_2.L(1);
         NotebookForms.renderLiveStatus(this.state, this.modifier, composer, updatedFlags);
         break;
      }
      default: {
         int updatedFlags = w0.r_2.L(1);
         NotebookForms.renderLiveStatus(this.state, this.modifier, composer, updatedFlags);
         break;
      }
      }

      return r9.z_2.a;
   }
}
