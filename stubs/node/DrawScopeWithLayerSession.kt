// Stands in for node.DrawScopeWithLayer, the decompiled code's readable name of the content draw scope that a
// draw-modifier node receives (androidx.compose.ui.graphics.drawscope.ContentDrawScope): the real type.
package node

typealias DrawScopeWithLayer = androidx.compose.ui.graphics.drawscope.ContentDrawScope
