// Stands in for graphics.drawscope.*, the decompiled code's readable names of
// androidx.compose.ui.graphics.drawscope: the real types under those names.
package graphics.drawscope

typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope
typealias ContentDrawScope = androidx.compose.ui.graphics.drawscope.ContentDrawScope
typealias Stroke = androidx.compose.ui.graphics.drawscope.Stroke
