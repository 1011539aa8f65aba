/*
 * Maps a mode number to one navigation step on a NavController and performs it each time invoke is
 * called. Most modes either pop the back stack or pass a fixed route string to p6.f0_2.m. Modes 2,
 * 4, 5, 6 and 10 build their route from the static AppScreens.launchGeneration, which is read at
 * call time. invoke returns Unit.INSTANCE in every case.
 */
package app.navigation.routes;

import app.audio.task.LogFormat;
import format.MessageFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavController;

public final class NavigationActions implements ea.a_2
{
   /**
    * Set at construction and never changed, so each instance always performs the same step.
    */
   public final int mode;
   public final NavController navigator;

   public NavigationActions(NavController navigator, int mode) {
      this.mode = mode;
      this.navigator = navigator;
   }

   @Override
   public final Object invoke()
   {

      switch (this.mode) {
         case 0:

            // Modes 0, 1, 15 to 20, 22, 24, 25, 27 and 28 only pop the back stack, as does every
            // value without a case of its own.
            this.navigator.popBackStack();
            break;

         case 1:

            this.navigator.popBackStack();
            break;

         case 2:

            // With a positive generation such as 12, the route is ask_question?goalId=12. With
            // zero or less, the route from TutorRoutes.askTutorRoute(3, null) is used instead.
            if (AppScreens.launchGeneration > 0) {
               String s;
               int launchGeneration = AppScreens.launchGeneration;
               Integer id = launchGeneration > 0 ? launchGeneration : null;
               if (id != null) {
                  s = id.toString();
               } else {
                  s = null;
               }

               p6.f0_2.m(this.navigator, "ask_question?goalId=" + (s != null ? s : ""), null, 6);
            } else {
               p6.f0_2.m(this.navigator, TutorRoutes.askTutorRoute(3, null), null, 6);
            }
            break;

         case 3:

            p6.f0_2.m(this.navigator, "settings_hub", null, 6);
            break;

         case 4:

            // Modes 4, 5 and 6 return without navigating when the generation is zero or negative.
            if (AppScreens.launchGeneration > 0) {
               LogFormat.navigateWithId("quiz_config/", AppScreens.launchGeneration, this.navigator, null, 6);
            }
            break;

         case 5:

            if (AppScreens.launchGeneration > 0) {
               LogFormat.navigateWithId("mock_exam_config/", AppScreens.launchGeneration, this.navigator, null, 6);
            }
            break;

         case 6:

            // The value is read once into a local, then concept_select/, the id and ?mode=teach
            // are passed to MessageFormatter.join.
            int conceptGoalId = AppScreens.launchGeneration;
            if (conceptGoalId > 0) {
               p6.f0_2.m(this.navigator, MessageFormatter.join("concept_select/", conceptGoalId, "?mode=teach"), null, 6);
            }
            break;

         case 7:

            p6.f0_2.m(this.navigator, "notifications", null, 6);
            break;

         case 8:

            p6.f0_2.m(this.navigator, "progress", null, 6);
            break;

         case 9:

            p6.f0_2.m(this.navigator, "compete", null, 6);
            break;

         case 10:

            // Unlike modes 4 to 6, there is no positive check here; the current value, even 0, is
            // passed to LogFormat.navigateWithId.
            LogFormat.navigateWithId("score_predictor/", AppScreens.launchGeneration, this.navigator, null, 6);
            break;

         case 11:

            // This is the same tutor route that mode 2 uses as its fallback.
            p6.f0_2.m(this.navigator, TutorRoutes.askTutorRoute(3, null), null, 6);
            break;

         case 12:

            p6.f0_2.m(this.navigator, "review_srs", null, 6);
            break;

         case 13:

            p6.f0_2.m(this.navigator, "practice", null, 6);
            break;

         case 14:

            p6.f0_2.m(this.navigator, "mistake_journal", null, 6);
            break;

         case 15:

            this.navigator.popBackStack();
            break;

         case 16:

            this.navigator.popBackStack();
            break;

         case 17:

            this.navigator.popBackStack();
            break;

         case 18:

            this.navigator.popBackStack();
            break;

         case 19:

            this.navigator.popBackStack();
            break;

         case 20:

            this.navigator.popBackStack();
            break;

         case 21:

            p6.f0_2.m(this.navigator, "tutor_voice", null, 6);
            break;

         case 22:

            this.navigator.popBackStack();
            break;

         case 23:

            // Modes 23 and 26 both lead to subscription_home.
            p6.f0_2.m(this.navigator, "subscription_home", null, 6);
            break;

         case 24:

            this.navigator.popBackStack();
            break;

         case 25:

            this.navigator.popBackStack();
            break;

         case 26:

            p6.f0_2.m(this.navigator, "subscription_home", null, 6);
            break;

         case 27:

            this.navigator.popBackStack();
            break;

         case 28:

            this.navigator.popBackStack();
            break;

         default:

            this.navigator.popBackStack();
            break;

      }

      return Unit.INSTANCE;
   }

}
