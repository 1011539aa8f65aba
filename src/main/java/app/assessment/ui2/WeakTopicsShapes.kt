package app.assessment.ui2

import androidx.compose.foundation.shape.RoundedCornerShape

/** The weak-topics section's card shape (AssessmentScreens.WeakTopicsSection): the app's card shape. */
object w1_2 {
    @JvmField val a: RoundedCornerShape = app.ui.common.CardShape
}
