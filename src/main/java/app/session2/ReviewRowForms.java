package app.session2;

import androidx.compose.runtime.Composer;
import app.practice.ui.AssignmentRowKt;
import com.beltedex.shared.model.Assignment;
import com.beltedex.shared.model.ReplayMessage;

/** Calls the review list's row composables with the composer, as compiled Kotlin does. */
public final class ReviewRowForms {
    private ReviewRowForms() {
    }

    public static void message(ReplayMessage message, Composer composer, int changed) {
        SessionReviewKtKt.MessageBubble(message, composer, changed & 0xE);
    }

    public static void assignment(Assignment assignment, Composer composer, int changed) {
        AssignmentRowKt.AssignmentRowView(assignment, composer, changed & 0xE);
    }
}
