// Stands in for the cached material-icon getters (androidx.compose.material.icons) that R8 left under app.icons as
// top-level values; each hands on to an icon of material-icons core/extended that fits its call sites.
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.MenuBook
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material.icons.filled.Quiz
import androidx.compose.ui.graphics.vector.ImageVector

/** a "practice" recommendation */
val practiceIcon: ImageVector get() = Icons.Filled.Quiz
/** a study recommendation */
val studyIcon: ImageVector get() = Icons.AutoMirrored.Filled.MenuBook
/** the card's trailing "open" arrow */
val chevronRightIcon: ImageVector get() = Icons.AutoMirrored.Filled.KeyboardArrowRight
/** the recommendations header */
val recommendationIcon: ImageVector get() = Icons.Filled.Lightbulb
