/*
 * Coroutine body that plays the "page" earcon when the lesson moves to a different page, or to a
 * different segment past the first, and then remembers the current segment id and page number in
 * the two states. invoke creates a fresh copy and runs invokeSuspend once; the body does not
 * suspend.
 */
package app.session.ui;

import app.audio.Earcons;
import callbacks.EarconCallback;
import com.beltedex.shared.model.Segment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

public final class SegmentPageUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Segment segment;
    public final Integer pageNumber;
    public final MutableState segmentState;
    public final MutableState pageState;

    public SegmentPageUpdater(Segment segment, Integer pageNumber, MutableState segmentState, MutableState pageState, Continuation continuation) {
        super(2, continuation);
        this.segment = segment;
        this.pageNumber = pageNumber;
        this.segmentState = segmentState;
        this.pageState = pageState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SegmentPageUpdater(this.segment, this.pageNumber, this.segmentState, this.pageState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SegmentPageUpdater lambda = (SegmentPageUpdater) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        r0.a_2.E(result);
        Segment segment = this.segment;
        String segmentId = segment != null ? segment.segmentId : null;
        MutableState segmentState = this.segmentState;
        // Counts as a change only when both ids are known and differ, so with nothing stored yet
        // the first segment never plays the earcon.
        boolean segmentChanged = segmentId != null && segmentState.getValue() != null && !segmentId.equals(segmentState.getValue());
        // A null segment counts as index 0, so it can never satisfy this test.
        boolean laterSegment = (segment != null ? segment.segmentIndex : 0) > 0;
        Integer pageNumber = this.pageNumber;
        MutableState pageState = this.pageState;
        boolean pageChanged = (pageNumber == null || pageState.getValue() == null || pageNumber.equals(pageState.getValue())) ? false : true;
        // Example: stored "s1" and page 3, then segment "s2" at index 0 and page 3 gives no
        // earcon; the same with index 2, or with page 4, enqueues it.
        if ((segmentChanged && laterSegment) || pageChanged) {
            Earcons.enqueue("page", new EarconCallback(21));
        }
        // Null inputs keep the previous values, so a later non-null value is still compared
        // against the last known one.
        if (segmentId != null) {
            segmentState.setValue(segmentId);
        }
        if (pageNumber != null) {
            pageState.setValue(pageNumber);
        }
        return Unit.INSTANCE;
    }
}
