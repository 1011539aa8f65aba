package app.tutor.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The topic list's shared button content: the label of the button that clears the selection. */
object TopicSingletons {
    val clearLabel: @Composable RowScope.() -> Unit = { Text("Clear") }
}
