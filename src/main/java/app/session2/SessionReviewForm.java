package app.session2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/** Calls the SessionReviewScreen composable with the composer, as compiled Kotlin does. */
public final class SessionReviewForm {
    private SessionReviewForm() {
    }

    public static void show(String recallAssetKey, Function0 onBack, PlaybackViewModel viewModel, Composer composer, int changed) {
        SessionReviewKtKt.SessionReviewScreen(recallAssetKey, onBack, viewModel, composer, changed, viewModel == null ? 4 : 0);
    }
}
