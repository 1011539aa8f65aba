// Stand-in for R8's t6.g_2 = androidx.compose.foundation.lazy.LazyDslKt: LazyColumn/LazyRow in compiled form
// (R8 dropped reverseLayout, always false), and compareValues; hands on to the real composables.
package t6;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class g_2 {
    private g_2() {}

    /** kotlin.comparisons.compareValues, which R8 merged into this class. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int a0(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void n(Modifier modifier, LazyListState state, PaddingValues contentPadding, Arrangement.Vertical arrangement,
                         Alignment.Horizontal alignment, FlingBehavior fling, boolean userScrollEnabled, OverscrollEffect overscroll,
                         Function1 content, Composer composer, int changed, int dflt) {
        // This stub always passes false for reverseLayout, so the content can never be laid out in
        // reverse here, while the library's LazyColumn takes it as an argument.
        LazyDslKt.LazyColumn(modifier, state, contentPadding, false, arrangement, alignment, fling, userScrollEnabled, overscroll,
                content, composer, changed, dflt);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void p(Modifier modifier, LazyListState state, PaddingValues contentPadding, Arrangement.Horizontal arrangement,
                         Alignment.Vertical alignment, FlingBehavior fling, boolean userScrollEnabled, OverscrollEffect overscroll,
                         Function1 content, Composer composer, int changed, int dflt) {
        // As in n, reverseLayout is always false, unlike the library's LazyRow, which takes it as
        // an argument.
        LazyDslKt.LazyRow(modifier, state, contentPadding, false, arrangement, alignment, fling, userScrollEnabled, overscroll,
                content, composer, changed, dflt);
    }
}
