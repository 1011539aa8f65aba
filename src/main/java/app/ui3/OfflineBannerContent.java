/*
 * Renders a horizontal row with an offline notice that includes the error message, plus a retry
 * control whose callback schedules a recommendations refresh. invoke either skips when Compose
 * reports nothing changed, or opens a row node. It then emits the message text, which takes the
 * remaining width, and passes a remembered ScheduleRefreshTask (variant 2) as the retry action.
 * The task captures the scope, the store and both ints from the fields, and it is rebuilt only
 * when one of them changes.
 */
package app.ui3;

import com.beltedex.shared.store.SmartRecommendationsStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import androidx.compose.material3.ColorScheme;
import t0.i1_2;
import t0.i7_2;
import t0.la_2;

import v.e1_2;
import v.v1_2;
import v.w1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class OfflineBannerContent implements Function2 {
   public final String errorMessage;
   public final CoroutineScope scope;
   public final SmartRecommendationsStore store;
   /**
    * Passed unchanged to ScheduleRefreshTask together with secondParam; a change in either value
    * rebuilds the remembered retry task.
    */
   public final int firstParam;
   public final int secondParam;

   public OfflineBannerContent(String errorMessage, CoroutineScope scope, SmartRecommendationsStore store, int firstParam, int secondParam) {
      this.errorMessage = errorMessage;
      this.scope = scope;
      this.store = store;
      this.firstParam = firstParam;
      this.secondParam = secondParam;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      Composer composer = (Composer)composerObj;
      Composer impl;
      // When the low two bits of the changed flags equal 2, no argument changed; if the composer
      // is also skipping, the whole row is skipped and the previous UI stays in place.
      if ((((Number)changedObj).intValue() & 3) == 2 && (impl = (Composer)composer).getSkipping()) {
         impl.skipToGroupEnd();
      } else {
         float horizontalPadding = 16;
         float verticalPadding = 10;
         Modifier paddedModifier = v.c_2.A(k1.o_2.a, horizontalPadding, verticalPadding);
         androidx.compose.ui.Alignment.Vertical centerVertically = k1.c_2.s;
         w1_2 rowPolicy = v1_2.a(v.i_2.a, centerVertically, composer, 48);
         Composer rowComposer = (Composer)composer;
         int hashCode = Long.hashCode(rowComposer.getCompositeKeyHashCode());
         CompositionLocalMap locals = rowComposer.getCurrentCompositionLocalMap();
         Modifier materialized = k1.a_2.c(paddedModifier, composer);
         k2.h_2.e.getClass();
         k2.f_2 nodeFactory = k2.g_2.b;
         // Every startReusableNode must be matched by the endNode after the retry control. A new
         // node is created from the factory only while inserting; otherwise the existing node is
         // reused.
         rowComposer.startReusableNode();
         if (rowComposer.getInserting()) {
            rowComposer.createNode(nodeFactory);
         } else {
            rowComposer.useNode();
         }

         // The row policy, the composition locals, the key hash and the materialized modifier are
         // all handed to the node before any child is emitted.
         w0.r_2.I(k2.g_2.f, rowPolicy, composer);
         w0.r_2.I(k2.g_2.e, locals, composer);
         w0.r_2.y(composer, hashCode, k2.g_2.g);
         w0.r_2.E(composer, k2.g_2.h);
         w0.r_2.I(k2.g_2.d, materialized, composer);
         // For errorMessage "timeout" this gives "Showing offline copy — couldn't refresh
         // (timeout)"; a null message is concatenated as the text "null".
         String message = "Showing offline copy \u2014 couldn't refresh (" + this.errorMessage + ")";
         long fontSize = f2.f_2.T(12);
         ProvidableCompositionLocal colorSchemeLocal = i1_2.a;
         long textColor = t0.g1_2.z((androidx.compose.material3.ColorScheme)((Composer)composer).consume(colorSchemeLocal));
         if (!(1.0F > 0.0)) {
            w.a_2.a("invalid weight; must be greater than zero");
         }

         la_2.b(message, new e1_2(1.0F, true), textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262120);
         rowComposer.startReplaceGroup(434494630);
         CoroutineScope scope = this.scope;
         // Bitwise | rather than || keeps every changed call running. Each call reads and stores
         // its own slot, so short-circuiting would shift the slots compared on the next
         // composition.
         boolean scopeChanged = rowComposer.changedInstance(scope);
         SmartRecommendationsStore store = this.store;
         boolean storeChanged = scopeChanged | rowComposer.changedInstance(store);
         int firstParam = this.firstParam;
         boolean firstChanged = storeChanged | rowComposer.changed(firstParam);
         int secondParam = this.secondParam;
         boolean anyChanged = firstChanged | rowComposer.changed(secondParam);
         Object remembered = rowComposer.rememberedValue();
         if (anyChanged || remembered == w0.l_2.a) {
            // Variant 2 falls to the default branch of ScheduleRefreshTask.invoke, which builds
            // the refresh coroutine with 3 as its final argument.
            ScheduleRefreshTask task = new ScheduleRefreshTask(scope, store, firstParam, secondParam, 2);
            rowComposer.updateRememberedValue(task);
            remembered = task;
         }

         Function0 onRetry = (Function0)remembered;
         rowComposer.endReplaceGroup();
         // The same task instance is passed on every recomposition until a key changes, together
         // with RecommendationsLambdas.retryContent.
         i7_2.q(onRetry, null, false, null, null, null, RecommendationsLambdas.retryContent, composer, 805306368, 510);
         rowComposer.endNode();
      }

      return Unit.INSTANCE;
   }
}
