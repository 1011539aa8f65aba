// Stands in for r1.p0, R8's name for androidx.compose.ui.graphics.GraphicsLayerScope: the alias is the real scope
// (its setters under their short names: stubs/app/chart/overlay/GraphicsLayerSetters.kt).
@file:Suppress("ClassName", "unused")

package r1

typealias p0 = androidx.compose.ui.graphics.GraphicsLayerScope
