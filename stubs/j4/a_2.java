// Stands in for j4.a_2, R8's holder of a library composition local whose default is null: its default
// factory is app.quiz.StoreFactory's case 23 (R8 merged it there). Which local it is the first commit does not show and
// nothing else reads it, so it stands as a local of its own over that same default.
package j4;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import app.quiz.StoreFactory;

public final class a_2 {
    private a_2() {}

    public static final ProvidableCompositionLocal a = CompositionLocalKt.staticCompositionLocalOf(new StoreFactory(23));
}
