package app.navigation.routes

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.beltedex.shared.repository.StudyPlanItem

/** A plan item's concept id in the database (ScreenActionHandler): its node id. */
internal val StudyPlanItem.conceptDbId: String get() = nodeId

/**
 * One cell of ScreenActionHandler's grid (kind 1): the item at [index] as a chip, selected while [tab] holds it;
 * a tap selects it. The other states are handed on with it and not read here.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
internal fun GridCell(
    items: List<Any?>,
    totalQuestions: MutableIntState,
    tab: MutableState<Any?>,
    recommendations: MutableState<Any?>,
    planItems: MutableState<Any?>,
    concepts: MutableState<Any?>,
    index: Int,
) {
    val item = items[index]
    FilterChip(selected = tab.value == item, onClick = { tab.value = item }, label = { Text(item.toString()) })
}
