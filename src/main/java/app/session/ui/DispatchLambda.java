/*
 * Composable callback with two unrelated targets in one class. Variants 0 and 1 call
 * SessionScreenKt.showFeedbackBody with a list, a Recommendation and a callback. Variant 2 calls
 * v.c_2.a with a Modifier, an Alignment and a content lambda. The segments, topic and content
 * fields are loosely typed and cast back in invoke according to the variant, so each constructor
 * must be paired with the branch that expects its types. Both targets receive the stored change
 * masks, with 1 ORed into one of them before it goes through w0.r_2.L.
 */
package app.session.ui;

import com.beltedex.shared.voice.Recommendation;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class DispatchLambda implements Function2 {

    public final Function content;

    public final Object segments;

    public final Object topic;

    public final boolean isLoading;

    public final int changed;

    public final int changed1;

    public final int variant;

    /**
     * Always sets variant 2, so instances built here reach the default branch.
     */
    public DispatchLambda(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment alignment, boolean z, e1.h_2 composableLambda, int i, int i2) {
        this.variant = 2;
        this.segments = modifier;
        this.topic = alignment;
        this.isLoading = z;
        this.content = composableLambda;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * The caller picks the variant, and it must be 0 or 1. Any other value reaches the default
     * branch, which casts segments to Modifier and fails with ClassCastException on a List.
     */
    public DispatchLambda(List list, Recommendation recommendation, Function1 function1, boolean z, int i, int i2, int i3) {
        this.variant = i3;
        this.segments = list;
        this.topic = recommendation;
        this.content = function1;
        this.isLoading = z;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                List list = (List) this.segments;
                Recommendation recommendation = (Recommendation) this.topic;
                Function1 function1 = (Function1) this.content;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // changed goes through unchanged and changed1 | 1 goes through w0.r_2.L; for
                // changed1 of 4, the value passed to w0.r_2.L is 5.
                SessionScreenKt.showFeedbackBody(list, recommendation, function1, this.isLoading, this.changed, composer, w0.r_2.L(this.changed1 | 1));
                return Unit.INSTANCE;
            case 1:
                List list2 = (List) this.segments;
                Recommendation recommendation2 = (Recommendation) this.topic;
                Function1 function12 = (Function1) this.content;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                SessionScreenKt.showFeedbackBody(list2, recommendation2, function12, this.isLoading, this.changed, composer2, w0.r_2.L(this.changed1 | 1));
                return Unit.INSTANCE;
            default:
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.segments;
                androidx.compose.ui.Alignment alignment = (androidx.compose.ui.Alignment) this.topic;
                e1.h_2 composableLambda = (e1.h_2) this.content;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // The roles swap here: changed is ORed with 1 and passed through w0.r_2.L, while
                // changed1 is passed as the last argument unchanged.
                v.c_2.a(modifier, alignment, this.isLoading, composableLambda, composer3, w0.r_2.L(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
        }
    }
}
