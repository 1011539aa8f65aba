// Stands in for u0.b1_2, R8's holder of material3's internal ProvideContentColorTextStyle in compiled form (b), for the
// callers that pass their composer; hands on to u0/ContentColorTextStyle.kt.
package u0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;

public final class b1_2 {
    private b1_2() {}

    // material3's internal ProvideContentColor: the content in the given colour (packed, as Color.value).
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void c(long contentColor, Function2 content, Composer composer, int changed) {
        ContentColorTextStyleKt.ProvideContentColor(contentColor, content, composer, changed);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(long contentColor, TextStyle textStyle, Function2 content, Composer composer, int changed) {
        ContentColorTextStyleKt.ProvideContentColorTextStyle(contentColor, textStyle, content, composer, changed);
    }
}
