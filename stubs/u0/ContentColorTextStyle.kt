// Stands in for material3's internal ProvideContentColorTextStyle, which R8 left as u0.b1_2.b: the content in the given
// colour (packed, as Color.value) and with the given text style merged over the current one. See u0/b1_2.java.
package u0

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

@Composable
fun ProvideContentColorTextStyle(contentColor: Long, textStyle: TextStyle, content: @Composable () -> Unit) {
    val merged = LocalTextStyle.current.merge(textStyle)
    CompositionLocalProvider(LocalContentColor provides Color(contentColor.toULong()), LocalTextStyle provides merged, content = content)
}

@Composable
fun ProvideContentColor(contentColor: Long, content: @Composable () -> Unit) =
    CompositionLocalProvider(LocalContentColor provides Color(contentColor.toULong()), content = content)
