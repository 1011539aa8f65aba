/*
 * Continuation frame for a suspending call into LessonIconSet.execute. It holds that call's locals
 * across suspension points, in fields such as the iterator, the flags and the resume label.
 */
package coroutine;

import hb.ConceptLambda;
import hb.MutableAnnotationList;
import la.RouteIdCallbackFactory;
import s9.ByteQueue;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
   public ConceptLambda flowState;
   public boolean isFirst;
   public ByteQueue scope;
   public MutableAnnotationList transform;
   public RouteIdCallbackFactory collector;
   public Iterator iterator;
   public boolean isLast;
   public Object result;
   public int label;

   public ContinuationState(Continuation completion) {
      super(completion);
   }

   @Override
   public Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks the frame as resumed. Passing this frame with null and
      // false arguments makes execute restore its locals from these fields, not from the
      // arguments.
      this.label |= Integer.MIN_VALUE;
      return LessonIconSet.execute(null, null, null, null, false, false, this);
   }
}
