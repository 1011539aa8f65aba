package app.assessment.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppColors

/** The items as a single-choice list: the row at selectedIndex is marked, and a tap hands its index to onSelect. */
@Composable
fun ItemList(selectedIndex: Int, onSelect: (Int) -> Unit, items: List<Any>) {
    Column {
        items.forEachIndexed { index, item ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onSelect(index) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = index == selectedIndex, onClick = { onSelect(index) })
                Text(item.toString(), color = AppColors.textPrimary)
            }
        }
    }
}
