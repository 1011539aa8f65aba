/*
 * Builds a top app bar by wrapping three composable slots (title, navigation icon and actions),
 * each through e1.i_2.c with a fixed integer key. It then passes them, together with colors from
 * xa_2.b, to t0.q_2.b. The title slot gets the style and the title, and the navigation slot gets
 * onBack. The actions slot gets a lambda that captures the scope, the store and both ints so it
 * can trigger refresh work. When the changed flags show no change and the composer is skipping,
 * nothing is rebuilt.
 */
package app.ui3;

import app.ui.compose.ComposeContentLambda;
import app.concept.ui.StudyScreenContent;
import app.theme.ScanRepository;

import com.beltedex.shared.store.SmartRecommendationsStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import r1.u_2;

import kotlin.Unit;

import t0.xa_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

public final class RecommendationsContent implements Function2 {
   public final ScanRepository style;
   public final String title;
   public final Function0 onBack;
   public final CoroutineScope scope;
   public final SmartRecommendationsStore store;
   /**
    * Forwarded with secondParam to the actions slot only; the title and navigation slots never see
    * them.
    */
   public final int firstParam;
   public final int secondParam;

   public RecommendationsContent(ScanRepository style, String title, Function0 onBack, CoroutineScope scope, SmartRecommendationsStore store, int firstParam, int secondParam) {
      this.style = style;
      this.title = title;
      this.onBack = onBack;
      this.scope = scope;
      this.store = store;
      this.firstParam = firstParam;
      this.secondParam = secondParam;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      Composer composer = (Composer)composerObj;
      Composer impl;
      if ((((Number)changedObj).intValue() & 3) == 2 && (impl = (Composer)composer).getSkipping()) {
         impl.skipToGroupEnd();
      } else {
         String title = this.title;
         ScanRepository style = this.style;
         e1.h_2 titleContent = e1.i_2.c(-644592355, new StudyScreenContent(12, style, title), composer);
         Function0 onBack = this.onBack;
         e1.h_2 navigationIcon = e1.i_2.c(890804315, new ComposeContentLambda(onBack, 22), composer);
         int secondParam = this.secondParam;
         CoroutineScope scope = this.scope;
         SmartRecommendationsStore store = this.store;
         int firstParam = this.firstParam;
         // The scope, the store and both ints are forwarded unchanged, and 0 is passed as the last
         // argument.
         e1.h_2 actions = e1.i_2.c(1355748178, new ReviewScreenContent(scope, store, firstParam, secondParam, 0), composer);
         float topBarHeight = xa_2.a;
         t0.q_2.b(titleContent, null, navigationIcon, actions, 0.0F, null, xa_2.b(u_2.l, 0L, composer, 62), composer, 3462, 178);
      }

      return Unit.INSTANCE;
   }
}
