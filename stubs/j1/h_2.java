// Stands in for j1.h_2, R8's holder of a library composition local whose default is null: its default
// factory is app.quiz.StoreFactory's case 22 (R8 merged it there). Which local it is the first commit does not show and
// nothing else reads it, so it stands as a local of its own over that same default.
package j1;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import app.quiz.StoreFactory;

public final class h_2 {
    private h_2() {}

    public static final ProvidableCompositionLocal a = CompositionLocalKt.staticCompositionLocalOf(new StoreFactory(22));
}
