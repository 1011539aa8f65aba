// Stands in for m8.n0_2, an R8 holder that the census leaves unidentified: its field d is the content of the
// weak-topics section's placeholder card (AssessmentScreens.WeakTopicsSection), a composable lambda that draws the
// app's no-weak-topics row (MasteryStaticContent.noWeakTopics) in the card's column.
package m8

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.assessment.ui2.MasteryStaticContent

/** The card content: a class with a composable invoke, as e1.h_2 takes it. */
class NoWeakTopicsCard {
    @Composable
    operator fun invoke(scope: ColumnScope) = MasteryStaticContent.noWeakTopics()
}

object n0_2 {
    @JvmField val d = e1.h_2(1163860463, NoWeakTopicsCard(), false)
}
