// Stands in for icons.OpenToolIcon and icons.ReviewChevronIcon, readable names of cached material icons
// (androidx.compose.material.icons) read by the goal screens' review cards; each hands on to the material icon
// that its call site shows (the open-tool button, a review row's chevron).
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.ui.graphics.vector.ImageVector

val OpenToolIcon: ImageVector get() = Icons.AutoMirrored.Filled.OpenInNew
val ReviewChevronIcon: ImageVector get() = Icons.AutoMirrored.Filled.KeyboardArrowRight
