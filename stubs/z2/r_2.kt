// Stands in for z2.r_2, R8's name for androidx.compose.ui.text.font.FontStyle's constructor as the compiled callers
// call it (r_2(1) is Italic): a function handing on to the real value class.
@file:JvmName("FontStyles")

package z2

import androidx.compose.ui.text.font.FontStyle

fun r_2(value: Int): FontStyle = FontStyle(value)
