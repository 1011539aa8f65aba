/*
 * Hands a recommendations refresh coroutine to a coroutine scope when invoked. It builds a
 * RecommendationsRefreshCoroutine over the store and both ints, choosing the coroutine's final
 * constructor argument from variant: 0 gives 1, 1 gives 2, and any other value gives 3. It then
 * passes the coroutine with the scope to a0_2.s. Each call creates a new coroutine instance and
 * returns Unit.
 */
package app.ui3;

import com.beltedex.shared.store.SmartRecommendationsStore;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import pa.a0_2;

import kotlin.Unit;

public final class ScheduleRefreshTask implements Function0 {
   public final int variant;
   public final CoroutineScope scope;
   public final SmartRecommendationsStore store;
   public final int firstParam;
   public final int secondParam;

   public ScheduleRefreshTask(CoroutineScope scope, SmartRecommendationsStore store, int firstParam, int secondParam, int variant) {
      this.variant = variant;
      this.scope = scope;
      this.store = store;
      this.firstParam = firstParam;
      this.secondParam = secondParam;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
      case 0: {
         RecommendationsRefreshCoroutine coroutine = new RecommendationsRefreshCoroutine(this.store, this.firstParam, this.secondParam, null, 1);
         a0_2.s(this.scope, null, coroutine, 3);
         break;
      }
      case 1: {
         RecommendationsRefreshCoroutine coroutine = new RecommendationsRefreshCoroutine(this.store, this.firstParam, this.secondParam, null, 2);
         a0_2.s(this.scope, null, coroutine, 3);
         break;
      }
      // Any variant other than 0 or 1 lands here, including the 2 used by OfflineBannerContent.
      default: {
         RecommendationsRefreshCoroutine coroutine = new RecommendationsRefreshCoroutine(this.store, this.firstParam, this.secondParam, null, 3);
         a0_2.s(this.scope, null, coroutine, 3);
         break;
      }
      }

      return Unit.INSTANCE;
   }
}
