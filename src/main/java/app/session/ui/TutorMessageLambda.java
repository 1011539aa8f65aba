/*
 * Composable callback that forwards twelve captured values to ComposeHelpers.MasteryScaffold along
 * with the composer it is called with: three lists, two flags, two strings and five callbacks.
 */
package app.session.ui;

import app.practice.ui.ComposeHelpers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class TutorMessageLambda implements Function2 {

    public final List<String> segments;

    public final List<String> sentences;

    public final List items;

    public final boolean isLoading;

    public final boolean isPlaying;

    public final String title;

    public final String subtitle;

    public final Function2 onPlay;

    public final Function1 onSelect;

    public final Function0 onNext;

    public final Function0 onPrevious;

    public final Function0 onClose;

    /**
     * All forwarded values are final and fixed here, so new values need a new instance.
     */
    public TutorMessageLambda(List<String> list, List<String> list2, List list3, boolean z, boolean z2, String str, String str2, Function2 function2, Function1 function1, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.segments = list;
        this.sentences = list2;
        this.items = list3;
        this.isLoading = z;
        this.isPlaying = z2;
        this.title = str;
        this.subtitle = str2;
        this.onPlay = function2;
        this.onSelect = function1;
        this.onNext = function0;
        this.onPrevious = function02;
        this.onClose = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // w0.r_2.L(1) is passed on every call regardless of the incoming mask.
        ComposeHelpers.MasteryScaffold(this.segments, this.sentences, this.items, this.isLoading, this.isPlaying, this.title, this.subtitle, this.onPlay, this.onSelect, this.onNext, this.onPrevious, this.onClose, composer, w0.r_2.L(1));
        return Unit.INSTANCE;
    }
}
