package app.practice

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The header card shape of the Mastery Practice screen, which its title block reads. */
object MasteryPracticeLambdas {
    @JvmField val content: RoundedCornerShape = RoundedCornerShape(16.dp)
}

/** The header card shape of the Practice Hub screen, which its title block reads. */
object PracticeHubLambdas {
    @JvmField val content: RoundedCornerShape = RoundedCornerShape(16.dp)
}
