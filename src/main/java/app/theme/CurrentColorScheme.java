package app.theme;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;

/** The MaterialTheme colour scheme and content colour in effect at the given composer, for the callers that pass their composer explicitly. */
public final class CurrentColorScheme {

    private CurrentColorScheme() {
    }

    public static ColorScheme of(Composer composer) {
        return MaterialTheme.INSTANCE.getColorScheme(composer, 0);
    }

    /** The boxed content colour in effect (LocalContentColor). */
    public static Object contentColor(Composer composer) {
        return composer.consume(ContentColorKt.getLocalContentColor());
    }
}
