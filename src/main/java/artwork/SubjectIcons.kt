package artwork

import androidx.compose.ui.graphics.vector.ImageVector
import app.assessment.ui.subjectIcon

/** A subject's icon by its name. */
object SubjectIcons {
    @JvmStatic fun iconFor(name: String): ImageVector = subjectIcon(name)
}
