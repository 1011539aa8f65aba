// Stands in for app.ui.IconResources, cached material-icon getters (androidx.compose.material.icons) under an
// app package, as the onboarding and quiz buttons' contents read them; each hands on to the icon its call site shows.
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.ui.graphics.vector.ImageVector

object IconResources {
    /** the wizard's "Next" */
    val next: ImageVector get() = Icons.AutoMirrored.Filled.ArrowForward

    /** the wizard's "Get started" */
    val done: ImageVector get() = Icons.Filled.Check

    /** "Start Quiz" / "Start Mock Exam" */
    val start: ImageVector get() = Icons.Filled.PlayArrow
}
