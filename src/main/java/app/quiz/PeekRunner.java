/*
 * Runs an effect body as a two-argument suspend lambda, with size choosing between two behaviours.
 * create builds a fresh instance carrying the same captured values and flag. invoke runs that
 * copy's invokeSuspend at once with the unit value, and the body contains no suspension point.
 * Kind 0 invokes the captured action only the first time the flag is set, recording that in a
 * MutableState. Any other kind calls the ea.c_2 callback with ContentHolder.FULL when the flag is
 * set and the holder is PEEK.
 */
package app.quiz;

import app.chapter.ContentHolder;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Effect coroutine: kind 0 runs the captured action once when enabled and not yet done; otherwise
 * switches a {@code PEEK} mode to {@code FULL} when enabled.
 */
public final class PeekRunner extends SuspendLambda implements ea.e_2 {
  /**
   * Despite its name, this selects the behaviour: 0 for the run-once action branch and any other
   * value for the PEEK branch.
   */
  public final int size;
  public final boolean flag;

  public final Object first;
  public final Object second;

  public PeekRunner(int size, Object a, Object b, Continuation completion, boolean flag) {
    super(2, completion);
    this.size = size;
    this.flag = flag;
    this.first = a;
    this.second = b;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    switch (size) {
      case 0:
        // The casts confirm that the captured values match the branch, so a wrong pairing fails
        // here with a ClassCastException.
        return new PeekRunner(0, (ea.a_2) first, (MutableState) second, completion, flag);
      default:
        return new PeekRunner(1, (ContentHolder) first, (ea.c_2) second, completion, flag);
    }
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    PeekRunner cont = (PeekRunner) create(scope, (Continuation) completion);
    Unit unit = r9.z_2.a;
    cont.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    switch (size) {
      case 0:
        {
          Object $result = result;
          MutableState tried = (MutableState) second;
          CoroutineSingletons cs = CoroutineSingletons.COROUTINE_SUSPENDED;
          r0.a_2.E($result);
          boolean autoPeek = flag;
          if (autoPeek && !((Boolean) tried.getValue()).booleanValue()) {
            // The state is set to true before the action runs, so a later run with the flag still
            // set does nothing, even if the action throws.
            tried.setValue(Boolean.TRUE);
            ((ea.a_2) first).invoke();
          }
        }
        break;
      default:
        {
          Object $result = result;
          CoroutineSingletons cs = CoroutineSingletons.COROUTINE_SUSPENDED;
          r0.a_2.E($result);
          boolean autoPeek = flag;
          // The holder is compared by identity with the PEEK constant; any other holder value
          // leaves the callback uncalled.
          if (autoPeek && ((ContentHolder) first) == ContentHolder.PEEK) {
            ea.c_2 onStateChange =
                (ea.c_2) second;
            onStateChange.invoke(ContentHolder.FULL);
          }
        }
        break;
    }
    Unit unit = r9.z_2.a;
    return unit;
  }
}
