package app.quiz

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Typography
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

// R8's short names for library constants and fields that the quiz's decompiled contents read,
// handed on to the real ones (Typography's styles in their declaration order: g titleLarge,
// k bodyMedium, m labelLarge).

internal val Color.Companion.e: Color get() = Color.White
internal val FontWeight.Companion.r: FontWeight get() = FontWeight.Medium
internal val FontWeight.Companion.s: FontWeight get() = FontWeight.SemiBold
internal val Typography.g: TextStyle get() = titleLarge
internal val Typography.k: TextStyle get() = bodyMedium
internal val Typography.m: TextStyle get() = labelLarge
internal val FontWeight.Companion.q: FontWeight get() = FontWeight.Normal
internal val Arrangement.c: Arrangement.Vertical get() = Arrangement.Top
internal val Alignment.Companion.s: Alignment.Vertical get() = Alignment.CenterVertically
internal val Alignment.Companion.u: Alignment.Horizontal get() = Alignment.Start
