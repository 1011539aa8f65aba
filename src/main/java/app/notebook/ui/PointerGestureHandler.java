/*
 * Pointer input handler that shares three float states, a long state and one general state with
 * the gesture lambda it builds. classId 0 hands them to a PointerStateLambda run by r.n_2.o, and
 * any other value hands them to a StateLambda run by u3_2.d.
 */
package app.notebook.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import app.navigation.routes.PointerStateLambda;
import app.ui2.StateLambda;
import app.ui.session.u3_2;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableFloatState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerGestureHandler implements PointerInputEventHandler {
   public final int classId;
   public final MutableFloatState firstState;
   public final MutableFloatState secondState;
   public final MutableFloatState thirdState;
   public final MutableLongState slotState;
   public final MutableState mutableState;

   public PointerGestureHandler(MutableFloatState firstState, MutableFloatState secondState, MutableFloatState thirdState, MutableLongState slotState, MutableState mutableState, int classId) {
      this.classId = classId;
      this.firstState = firstState;
      this.secondState = secondState;
      this.thirdState = thirdState;
      this.slotState = slotState;
      this.mutableState = mutableState;
   }

   @Override
   public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope scope, Continuation continuation) {
      switch(this.classId) {
      case 0: {
         Object result = r.n_2.o(scope, new PointerStateLambda(this.firstState, this.secondState, this.thirdState, this.slotState, this.mutableState), continuation);
         // COROUTINE_SUSPENDED is returned as is so that the caller suspends and resumes later;
         // any completed result is replaced by r9.z_2.a.
         return result != CoroutineSingletons.COROUTINE_SUSPENDED ? r9.z_2.a : result;
      }
      default: {
         // Unlike case 0, this path gives StateLambda an extra 6 and passes three null arguments
         // and 14 to u3_2.d.
         Object result = u3_2.d(scope, new StateLambda(this.firstState, this.secondState, this.thirdState, this.slotState, this.mutableState, 6), null, null, null, continuation, 14);
         return result != CoroutineSingletons.COROUTINE_SUSPENDED ? r9.z_2.a : result;
      }
      }
   }
}
