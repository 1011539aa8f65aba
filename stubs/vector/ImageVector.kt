// Stands in for vector.ImageVector, a readable name of androidx.compose.ui.graphics.vector.ImageVector.
package vector

typealias ImageVector = androidx.compose.ui.graphics.vector.ImageVector
