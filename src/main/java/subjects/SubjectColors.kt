package subjects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.practice.ui.ComposeHelpers

/** The palette's colour for a subject by its name (ComposeHelpers.subjectColor). */
@Composable
fun subjectColor(name: String?): Color = Color(ComposeHelpers.subjectColor(name, currentComposer).toULong())
