// Stands in for t1.b_2, R8's name for androidx.compose.ui.graphics.drawscope.CanvasDrawScope: the type under its
// obfuscated name.
package t1

typealias b_2 = androidx.compose.ui.graphics.drawscope.CanvasDrawScope
