package app.assessment.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** The phases (or subjects) of [items] as a row of chips, the one at [selectedIndex] selected; a tap hands its item to [onToggle]. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun <T> PhaseList(items: List<T>, selectedIndex: Int, onToggle: (T) -> Unit) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items.forEachIndexed { index, item ->
            FilterChip(selected = index == selectedIndex, onClick = { onToggle(item) }, label = { Text(item.toString()) })
        }
    }
}
