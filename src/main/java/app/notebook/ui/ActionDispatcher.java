/*
 * Composable lambda that, when invoked with a composer, renders one of several screens chosen by
 * classId and passes each one the stored action and, for most of them, the modifier. The two
 * constructors take action and modifier in swapped order, and both store the same three fields, so
 * callers may use either.
 */
package app.notebook.ui;

import app.practice.ui.AssignmentUiHelpers;
import app.practice.ui.ComposeHelpers;
import app.subscription.ui.SubscriptionUi;
import androidx.compose.runtime.Composer;

public final class ActionDispatcher implements ea.e_2 {
   public final int classId;
   public final ea.a_2 action;
   public final androidx.compose.ui.Modifier modifier;

   public ActionDispatcher(ea.a_2 action, androidx.compose.ui.Modifier modifier, int changed, int classId) {
      this.classId = classId;
      this.action = action;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int classId = this.classId;
      Composer composer = (Composer)composerArg;
      // classId 0 and 1 both render NotebookForms.MicPermissionGate, 2 the landing screen, and 3
      // privacySettings, which is given no modifier; every other value falls through to the
      // subscription screen.
      switch(classId) {
      case 0:
         NotebookForms.MicPermissionGate(this.action, this.modifier, composer, w0.r_2.L(1));
         break;
      case 1:
         NotebookForms.MicPermissionGate(this.action, this.modifier, composer, w0.r_2.L(1));
         break;
      case 2:
         app.auth.ui.AuthScreens.LandingScreen(w0.r_2.L(1), this.action, this.modifier, composer);
         break;
      case 3:
         app.navigation.routes.GraphBForms.privacySettings(this.action, composer, w0.r_2.L(1));
         break;
      default:
         // The action is cast to Function0 here, so a value of another type throws
         // ClassCastException only when this branch runs.
         SubscriptionUi.SubscriptionScreen(w0.r_2.L(1), (kotlin.jvm.functions.Function0) this.action, this.modifier, composer);
         break;
      }

      return r9.z_2.a;
   }

   public ActionDispatcher(androidx.compose.ui.Modifier modifier, ea.a_2 action, int changed, int classId) {
      this.classId = classId;
      this.modifier = modifier;
      this.action = action;
   }
}
