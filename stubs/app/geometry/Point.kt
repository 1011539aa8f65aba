// Stands in for app.geometry.Point, the boxing of androidx.compose.ui.geometry.Offset (a value class) where an offset
// is handed to a generic callback: the boxed Offset itself.
package app.geometry

import androidx.compose.ui.geometry.Offset

/** The offset boxed, as a callback of Any receives it. */
fun Point(offset: Offset): Any = offset
