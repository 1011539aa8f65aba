// Stand-in for Compose's Android composition locals (androidx.compose.ui.platform on Android; Compose desktop
// has none): the Context, Configuration and View of the Activity whose content device.ComposeHost hosts.
// Field names as the decompiled callers read them (b = LocalContext).
package androidx.compose.ui.platform;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

public final class AndroidCompositionLocals_androidKt {
    private AndroidCompositionLocals_androidKt() {}

    public static final ProvidableCompositionLocal<Configuration> LocalConfiguration =
            CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), () -> {
                throw new IllegalStateException("CompositionLocal LocalConfiguration not present");
            });
    public static final ProvidableCompositionLocal<Context> b = CompositionLocalKt.staticCompositionLocalOf(() -> {
        throw new IllegalStateException("CompositionLocal LocalContext not present");
    });
    public static final ProvidableCompositionLocal<View> LocalView = CompositionLocalKt.staticCompositionLocalOf(() -> {
        throw new IllegalStateException("CompositionLocal LocalView not present");
    });

    public static ProvidableCompositionLocal<Context> getLocalContext() { return b; }
    public static ProvidableCompositionLocal<Configuration> getLocalConfiguration() { return LocalConfiguration; }
    public static ProvidableCompositionLocal<View> getLocalView() { return LocalView; }
}
