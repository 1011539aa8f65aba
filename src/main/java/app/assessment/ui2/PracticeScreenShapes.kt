package app.assessment.ui2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import shape.CornerShape

// The corner shape that each practice screen's file holds; PracticeScreenLambda reads the one of the screen whose
// top bar, icon or dialog text it draws.

object ResultsScreen {
    @JvmField val shape = CornerShape(RoundedCornerShape(16.dp))
}

object AssessmentScreen {
    @JvmField val shape = CornerShape(RoundedCornerShape(16.dp))
}

object CustomQuizScreen {
    @JvmField val shape = CornerShape(RoundedCornerShape(16.dp))
}

object PracticeSessionScreen {
    @JvmField val shape = CornerShape(RoundedCornerShape(16.dp))
}

object MockExamScreen {
    @JvmField val shape = CornerShape(RoundedCornerShape(16.dp))
}

object DetailScreen {
    @JvmField val shape = CornerShape(RoundedCornerShape(16.dp))
}
