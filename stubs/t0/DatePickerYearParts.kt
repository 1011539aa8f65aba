// Part of the t0.f3 facade (material3's DatePickerKt): its private YearPickerMenuButton and Year have no public form,
// so they are written plainly on public material3 parts: a text button that opens or closes the year list, and a
// year cell that shows its year, marked when selected or current.
package t0

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

object DatePickerYearParts {
    @JvmStatic
    @Composable
    fun menuButton(onClick: ea.a_2, expanded: Boolean, modifier: Modifier, content: e1.h_2) {
        TextButton(onClick = { onClick.invoke() }, modifier = modifier) {
            content.invoke(currentComposer, 0)
            Text(if (expanded) " \u25B4" else " \u25BE")
        }
    }

    @JvmStatic
    @Composable
    fun year(text: String, modifier: Modifier, selected: Boolean, currentYear: Boolean, onClick: ea.a_2,
        description: String, colors: DatePickerColors) {
        val content = when {
            selected -> colors.selectedYearContentColor
            currentYear -> colors.currentYearContentColor
            else -> colors.yearContentColor
        }
        Surface(
            onClick = { onClick.invoke() },
            modifier = modifier.semantics { contentDescription = description },
            shape = CircleShape,
            color = if (selected) colors.selectedYearContainerColor else Color.Transparent,
            border = if (currentYear && !selected) BorderStroke(1.dp, colors.todayDateBorderColor) else null,
        ) {
            Box(contentAlignment = Alignment.Center) { Text(text, color = content) }
        }
    }
}
