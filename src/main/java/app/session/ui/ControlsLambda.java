/*
 * Composable callback that forwards eleven captured values to ComposeHelpers.subjectTopicBrowser
 * along with the composer it is invoked with: two lists, two strings, a set, a flag and five
 * callbacks. The variant field is read in invoke, but both of its branches make the same call, so
 * any variant value gives the same output. All values are fixed at construction, so a new instance
 * is needed to pass different ones.
 */
package app.session.ui;

import app.practice.ui.ComposeHelpers;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ControlsLambda implements Function2 {

    public final List<String> segments;

    public final List<String> sentences;

    public final String title;

    public final String subtitle;

    public final Function1 onPlay;

    public final Set<String> options;

    public final boolean enabled;

    public final Function1 onSelect;

    public final Function1 onNext;

    public final Function0 content;

    public final Function2 changed;

    public final int variant;

    /**
     * The last int sets variant; the fields are final and captured once.
     */
    public ControlsLambda(List<String> list, List<String> list2, String str, String str2, Function1 function1, Set<String> set, boolean z, Function1 function12, Function1 function13, Function0 function0, Function2 function2, int i, int i2) {
        this.variant = i2;
        this.segments = list;
        this.sentences = list2;
        this.title = str;
        this.subtitle = str2;
        this.onPlay = function1;
        this.options = set;
        this.enabled = z;
        this.onSelect = function12;
        this.onNext = function13;
        this.content = function0;
        this.changed = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches are identical, so the variant does not change what is drawn.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The last argument comes from w0.r_2.L with a fixed constant rather than from the
                // incoming mask, so the same value is passed on every call.
                int iL = w0.r_2.L(918577153);
                ComposeHelpers.subjectTopicBrowser(this.segments, this.sentences, this.title, this.subtitle, this.onPlay, this.options, this.enabled, this.onSelect, this.onNext, this.content, this.changed, composer, iL);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int iL2 = w0.r_2.L(918577153);
                ComposeHelpers.subjectTopicBrowser(this.segments, this.sentences, this.title, this.subtitle, this.onPlay, this.options, this.enabled, this.onSelect, this.onNext, this.content, this.changed, composer2, iL2);
                return Unit.INSTANCE;
        }
    }
}
