package app.assessment.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The quiz button bar's button contents (QuizContent): Previous, Submit (it asks for confirmation)
 * and Next, labelled as on the assessment screen.
 */
object LayoutScope {
    @JvmField val previousButtonContent: @Composable RowScope.() -> Unit = { Text("Previous") }
    @JvmField val centerButtonContent: @Composable RowScope.() -> Unit = { Text("Submit") }
    @JvmField val nextButtonContent: @Composable RowScope.() -> Unit = { Text("Next") }
}
