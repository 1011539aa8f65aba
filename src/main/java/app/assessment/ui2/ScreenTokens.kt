package app.assessment.ui2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

// The corner shape of each practice screen's top-bar variant (the results, custom-quiz and mock-exam bars), which
// ComposeContentLambda reads beside the bar's colours.

object PracticeTokens {
    @JvmField val token = RoundedCornerShape(16.dp)
}

object LabelTokens {
    @JvmField val token = RoundedCornerShape(16.dp)
}

object HeadingTokens {
    @JvmField val token = RoundedCornerShape(16.dp)
}
