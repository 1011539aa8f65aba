package app.assessment.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.beltedex.shared.model.GapItem;
import kotlin.jvm.functions.Function0;

/**
 * Assessment composables in their compiled form (explicit composer and change flags), for the
 * Kotlin callers that hold a composer rather than compose.
 */
final class AssessmentForms {
    private AssessmentForms() {
    }

    static void gapItemCard(GapItem gap, Function0 onClick, Composer composer, int changed) {
        AssessmentScreens.GapItemCard(gap, onClick, composer, changed);
    }

    static void iconLabel(ImageVector icon, String label, Composer composer, int changed) {
        AssessmentScreens.IconLabel(icon, label, composer, changed);
    }
}
