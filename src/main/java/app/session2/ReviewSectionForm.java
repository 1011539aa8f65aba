package app.session2;

import androidx.compose.runtime.Composer;

/** Calls the review list's section header composable with the composer, as compiled Kotlin does. */
public final class ReviewSectionForm {
    private ReviewSectionForm() {
    }

    public static void header(String text, Composer composer, int changed) {
        ReviewSupportKt.SectionHeader(text, composer, changed & 0xE);
    }
}
