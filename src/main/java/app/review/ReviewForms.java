package app.review;

import androidx.compose.runtime.Composer;
import com.beltedex.shared.model.SessionReviewImage;

/** Calls the review parts' composables with the composer, as compiled Kotlin does. */
public final class ReviewForms {
    private ReviewForms() {
    }

    public static void caption(String text, Composer composer, int changed) {
        ReviewCardsKt.ReviewCaption(text, composer, changed & 0xE);
    }

    public static void image(SessionReviewImage image, Composer composer, int changed) {
        ReviewCardsKt.ReviewImageCard(image, composer, changed & 0xE);
    }
}
