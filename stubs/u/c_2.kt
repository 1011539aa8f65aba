// Stands in for R8's u.c_2: a makes the clipboard entry of a text (the text itself, as l2.h_2 takes it).
@file:Suppress("ClassName")

package u

import androidx.compose.ui.text.AnnotatedString

object c_2 {
    @JvmStatic fun a(text: AnnotatedString): AnnotatedString = text
}
