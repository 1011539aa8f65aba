package app.assessment.ui2

import androidx.compose.foundation.shape.RoundedCornerShape

/** The cards' corner shape as the question-count texts read it: the app's card shape. */
object CardShapes {
    @JvmField val cornerShape: RoundedCornerShape = app.ui.common.CardShape
}

/** The shape that the hint labels read before drawing (a class-initialising read; its value is unused): the card shape. */
object Deferred {
    @JvmField val unset: RoundedCornerShape = app.ui.common.CardShape
}
