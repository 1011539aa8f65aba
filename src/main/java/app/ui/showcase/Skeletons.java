package app.ui.showcase;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Loading placeholders, for the callers that pass their composer explicitly. */
public final class Skeletons {

    private Skeletons() {
    }

    /** A full-width placeholder block of the given height in dp, corners rounded by cornerRadius dp. */
    public static void block(Modifier modifier, int height, float cornerRadius, Composer composer, int changed) {
        ShowcaseComponentsKt.SkeletonBlock(modifier, height, cornerRadius, composer, changed);
    }
}
