package app.theme

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.MarkdownText
import com.beltedex.shared.model.GradeResult
import com.beltedex.shared.util.MathDisplay

/** A graded answer's explanation: its markdown, math in display form, inside the card's panel. */
@Composable
fun ExplanationContent(result: GradeResult) {
    MarkdownText(MathDisplay.toDisplay(result.explanationMd), Modifier.padding(12.dp), 14f)
}
