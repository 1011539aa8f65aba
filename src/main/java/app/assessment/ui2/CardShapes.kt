package app.assessment.ui2

import androidx.compose.foundation.shape.RoundedCornerShape

/** The cards' corner shape as the question-count texts read it: the app's card shape. */
object CardShapes {
    @JvmField val cornerShape: RoundedCornerShape = app.ui.common.CardShape
}
