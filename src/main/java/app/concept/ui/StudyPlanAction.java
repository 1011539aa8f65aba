/*
 * Builds a RouteIdCallbackFactory from the dismiss callback and the shared counter, tagged with an
 * index taken from kind. It hands that callback to AbstractBinaryEncoder.dispatchAction together
 * with the stored recommendation and the other callbacks. A new callback object is made on every
 * invoke.
 */
package app.concept.ui;

import app.learn.RankedRecommendation;
import app.ui.AbstractBinaryEncoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.MutableIntState;

public final class StudyPlanAction implements Function0 {
    public final int kind;
    public final RankedRecommendation source;
    public final Function3 onSelect;
    public final Function4 onOpen;
    public final Function1 onStart;
    public final Function0 first;
    public final Function0 second;
    public final Function1 onDismiss;
    public final MutableIntState counter;

    /**
     * The constructor stores only the second and fourth of its four Function0 arguments, as first
     * and second. New callers must keep this argument order.
     */
    public StudyPlanAction(RankedRecommendation rankedRecommendation, Function3 onSelect, Function4 onOpen, Function1 onStart, Function0 skippedAction, Function0 first, Function0 skippedSecondAction, Function0 second, Function1 onDismiss, MutableIntState counter, int kind) {
        this.kind = kind;
        this.source = rankedRecommendation;
        this.onSelect = onSelect;
        this.onOpen = onOpen;
        this.onStart = onStart;
        this.first = first;
        this.second = second;
        this.onDismiss = onDismiss;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1 and 2 pass their own number as the factory index, and kind 3 or any other
        // value passes 3. The dispatchAction arguments are otherwise the same in every case, with
        // the new callback placed between first and second.
        switch (this.kind) {
            case 0:
                RouteIdCallbackFactory callback = new RouteIdCallbackFactory(this.onDismiss, this.counter, 0);
                AbstractBinaryEncoder.dispatchAction(this.source, this.onSelect, this.onOpen, this.onStart, this.first, callback, this.second);
                return Unit.INSTANCE;
            case 1:
                RouteIdCallbackFactory callback2 = new RouteIdCallbackFactory(this.onDismiss, this.counter, 1);
                AbstractBinaryEncoder.dispatchAction(this.source, this.onSelect, this.onOpen, this.onStart, this.first, callback2, this.second);
                return Unit.INSTANCE;
            case 2:
                RouteIdCallbackFactory callback3 = new RouteIdCallbackFactory(this.onDismiss, this.counter, 2);
                AbstractBinaryEncoder.dispatchAction(this.source, this.onSelect, this.onOpen, this.onStart, this.first, callback3, this.second);
                return Unit.INSTANCE;
            default:
                RouteIdCallbackFactory callback4 = new RouteIdCallbackFactory(this.onDismiss, this.counter, 3);
                AbstractBinaryEncoder.dispatchAction(this.source, this.onSelect, this.onOpen, this.onStart, this.first, callback4, this.second);
                return Unit.INSTANCE;
        }
    }
}
