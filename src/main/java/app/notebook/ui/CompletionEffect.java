/*
 * Coroutine body that records completion in shared Compose state and may queue an earcon. create
 * builds a fresh copy bound to a new continuation, invoke runs that copy's invokeSuspend at once,
 * and invokeSuspend does its work without suspending.
 */
package app.notebook.ui;

import app.audio.Earcons;
import app.audio.callback.EarconCallback;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Marks completion and plays the completion earcon when neither flag is set.
public final class CompletionEffect extends SuspendLambda implements ea.e_2 {
   public final boolean firstFlag;
   public final boolean secondFlag;
   public final MutableState completed;

   public CompletionEffect(boolean firstFlag, boolean secondFlag, MutableState completed, Continuation continuation) {
      super(2, continuation);
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.completed = completed;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      boolean secondFlag = this.secondFlag;
      MutableState completed = this.completed;
      return new CompletionEffect(this.firstFlag, secondFlag, completed, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      CompletionEffect effect = (CompletionEffect)this.create(scope, (Continuation)continuation);
      Unit unit = r9.z_2.a;
      // The result of invokeSuspend is dropped and unit is returned instead, which matches because
      // the body shown always returns the same value.
      effect.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      r0.a_2.E(result);
      // The state is set to true on every run, before the flag check, so observers see completion
      // even when the sound is suppressed.
      this.completed.setValue(Boolean.TRUE);
      // Only both flags false queue the sound; for example firstFlag true with secondFlag false
      // sets the state and plays nothing.
      if (!this.firstFlag && !this.secondFlag) {
         Earcons.enqueue("complete", new EarconCallback(23));
      }

      return r9.z_2.a;
   }
}
