// Stands in for graphics.AlphaTarget, the decompiled code's readable name of
// androidx.compose.ui.graphics.GraphicsLayerScope (a graphics layer's settings): the real type under that name.
package graphics

typealias AlphaTarget = androidx.compose.ui.graphics.GraphicsLayerScope
