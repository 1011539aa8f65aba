// Stands in for graphics.SolidBrush, a readable name of androidx.compose.ui.graphics.SolidColor (built from a packed
// colour) in the practice screens' decompiled icon code: the same facade as app.ui.graphics.SolidBrush.
package graphics

class SolidBrush(color: Long) : app.ui.graphics.SolidBrush(color)
