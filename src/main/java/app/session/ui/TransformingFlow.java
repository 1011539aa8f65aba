/*
 * Flow that collects its upstream through an sa.u_2 wrapper around the downstream collector. The
 * wrapper's tag is 1 for variant 0 and 2 for any other variant.
 */
package app.session.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformingFlow implements Flow {

    public final int variant;

    public final Flow upstream;

    public TransformingFlow(Flow upstream, int i) {
        this.variant = i;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        Flow source = this.upstream;
        switch (i) {
            case 0:
                sa.u_2 wrapped = new sa.u_2(collector, 1);
                Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                Object object = source.collect(wrapped, continuation);
                // If the upstream collect suspended, COROUTINE_SUSPENDED is returned so the caller
                // suspends too; otherwise Unit signals that collection finished.
                return object == obj ? object : unit;
            default:
                sa.u_2 wrapped2 = new sa.u_2(collector, 2);
                Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Object object2 = source.collect(wrapped2, continuation);
                return object2 == obj2 ? object2 : unit;
        }
    }
}
