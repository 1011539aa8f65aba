// Stand-in for the members that app.notebook.ui's compiled-form line label calls under R8's short names on library
// types: BoxWithConstraintsScope's maxWidth getter (b, a Dp as its float) and TextUnit's box-impl (i3.o_2.d, a
// TextUnit from its packed long). Each hands on to the real class.
package app.notebook.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.TextUnit

/** maxWidth, in dp */
internal fun BoxWithConstraintsScope.b(): Float = maxWidth.value

private val TEXT_UNIT_BOX = TextUnit::class.java.getMethod("box-impl", Long::class.javaPrimitiveType)

/** The TextUnit packed in [packed] */
internal fun TextUnit.Companion.d(packed: Long): TextUnit = TEXT_UNIT_BOX.invoke(null, packed) as TextUnit
