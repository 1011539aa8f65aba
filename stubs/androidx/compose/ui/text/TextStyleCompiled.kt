// Stands in for TextStyle's compiled $default constructor as R8 left it and decompiled Kotlin calls it under the class's
// own name (color, fontSize, fontWeight, fontFamily, letterSpacing, one int, lineHeight and the $default word): hands on
// to v2.p0.a, which builds the real TextStyle.
@file:JvmName("TextStyleCompiled")

package androidx.compose.ui.text

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

fun TextStyle(color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
              textAlign: Int, lineHeight: Long, defaults: Int): TextStyle =
    v2.p0.a(color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, defaults)
