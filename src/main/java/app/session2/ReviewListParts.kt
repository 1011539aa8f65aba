package app.session2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.assessment.ui2.ScreenSlotContent
import app.dispatch.TutorContentLambda

/** One row of the review list (ReviewListContent's items): the example's text. */
class Example(val text: String) {
    override fun toString(): String = text
}

/** One step of the trajectory panel at the top of the review list. */
class TrajectorySection(val title: String)

/**
 * The trajectory panel: up to [rowCount] sections (all while expanded) as cards [cardHeight] high,
 * [columnSpacing] apart, each headed by its label; tapping one selects it and calls [onSelect].
 */
class TrajectoryContent(
    private val topPadding: Int,
    private val columnSpacing: Int,
    private val rowCount: Int,
    private val cardHeight: Int,
    private val maxLines: Int,
    private val sections: List<TrajectorySection>,
    private val labels: List<String>,
    private val onSelect: () -> Unit,
    private val expandedState: MutableState<Boolean>,
    private val selectedState: MutableState<Boolean>,
    private val selectedIndex: Int,
    @Suppress("unused") private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        Column(Modifier.padding(top = topPadding.dp), verticalArrangement = Arrangement.spacedBy(columnSpacing.dp)) {
            val shown = if (expandedState.value) sections else sections.take(rowCount)
            shown.forEachIndexed { i, section ->
                Card(Modifier.fillMaxWidth().height(cardHeight.dp).clickable { selectedState.value = true; onSelect() }) {
                    val label = labels.getOrNull(i)?.let { "$it: " } ?: ""
                    Text(label + section.title, Modifier.padding(12.dp), maxLines = maxLines,
                        fontWeight = if (i == selectedIndex) FontWeight.Bold else null)
                }
            }
            if (sections.size > rowCount) {
                TextButton(onClick = { expandedState.value = !expandedState.value }) {
                    Text(if (expandedState.value) "Show less" else "Show all ${sections.size}")
                }
            }
        }
    }
}

/** The review list's fixed items. */
object ReviewItemContent {
    /** The header above the example rows. */
    val sectionItem: @Composable LazyItemScope.() -> Unit = {
        Text("Examples", Modifier.padding(vertical = 8.dp), fontWeight = FontWeight.Bold)
    }
}

/** The slot drawn in place, always (no skip bits). */
@Composable
operator fun ScreenSlotContent.invoke() {
    invoke(null, currentComposer, 0)
}

/** The row content drawn in place, always (no skip bits). */
@Composable
operator fun TutorContentLambda.invoke() {
    invoke(null, currentComposer, 0)
}
