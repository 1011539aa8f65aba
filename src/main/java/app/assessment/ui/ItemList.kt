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

/**
 * The items as a single-choice list: the row at selectedIndex is marked, and a tap hands its index to onSelect
 * (the first commit's row click, IndexSelectAction in its as-is mode 1).
 */
@Composable
fun ItemList(selectedIndex: Int, onSelect: (Int) -> Unit, items: List<Any>) {
    val select = object : ea.c_2 { override fun invoke(p: Any?): Any? = onSelect(p as Int) }
    Column {
        items.forEachIndexed { index, item ->
            val onClick = app.assessment.ui2.IndexSelectAction(select, index, 1)
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onClick.invoke() },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = index == selectedIndex, onClick = { onClick.invoke() })
                Text(item.toString(), color = AppColors.textPrimary)
            }
        }
    }
}
