/*
 * Renders the title and the bullet rows as siblings in one full-width Column, so the same 4 dp gap
 * separates the title from the first row and each row from the next. Every text reads its colour
 * from the palette taken once at the top.
 */
package app.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.beltedex.shared.util.MathDisplay

/** A list of points, each after a bullet with its math in display form, under an optional title. */
@Composable
fun BulletList(items: List<String>, title: String?) {
    val colors = AppColors.current
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // A null title adds no child, so the first bullet starts at the top; an empty list with a
        // title shows the title alone.
        if (title != null) Text(title, color = colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        items.forEach { item ->
            Row(Modifier.fillMaxWidth()) {
                // The bullet keeps its own 8 dp end gap and primary colour, apart from the item
                // text beside it.
                Text("•", Modifier.padding(end = 8.dp), color = colors.primary, fontSize = 14.sp)
                Text(MathDisplay.toDisplay(item), color = colors.textPrimary, fontSize = 14.sp)
            }
        }
    }
}
