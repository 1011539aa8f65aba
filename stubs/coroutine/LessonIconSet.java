// Stands in for okio's internal suspend function collectRecursively (FileSystem.listRecursively's walk) as R8 named
// it: it has no public form, and only its own continuation (ContinuationState) re-enters it, which only okio creates;
// so nothing in the app reaches it, and it yields nothing.
package coroutine;

import hb.ConceptLambda;
import hb.MutableAnnotationList;
import la.RouteIdCallbackFactory;
import s9.ByteQueue;
import kotlin.coroutines.Continuation;

final class LessonIconSet {
    private LessonIconSet() {}

    static Object execute(RouteIdCallbackFactory scope, ConceptLambda fileSystem, ByteQueue stack, MutableAnnotationList path,
            boolean followSymlinks, boolean postorder, Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
