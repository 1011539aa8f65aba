// Stands in for t0.q_2, R8's name for androidx.compose.material3.AppBarKt: TopAppBar in compiled form, with the
// scrollBehavior that R8 dropped (always null) put back; hands on to the real TopAppBar. a is the file's first
// CompositionLocal, LocalSingleRowTopAppBarOverride.
package t0;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class q_2 {
    private q_2() {}

    public static final ProvidableCompositionLocal a = AppBarKt.getLocalSingleRowTopAppBarOverride();

    private static final MethodHandle TOP_APP_BAR = Compiled.find(AppBarKt.class, "TopAppBar-GHTll3U", 11);

    /** TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors) */
    public static void b(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions, float expandedHeight,
            WindowInsets windowInsets, TopAppBarColors colors, Composer composer, int changed, int defaults) {
        Compiled.call(TOP_APP_BAR, title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, null,
                composer, changed, defaults | 1 << 7);
    }
}
