// Stands in for canvas.CanvasHost, the decompiled code's readable name of
// androidx.compose.ui.graphics.drawscope.DrawTransform (a draw context's transform): the real type under that name.
package canvas

typealias CanvasHost = androidx.compose.ui.graphics.drawscope.DrawTransform
