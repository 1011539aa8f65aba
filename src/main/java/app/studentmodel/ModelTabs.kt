package app.studentmodel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.dashboard.ConceptStateComparator
import app.dashboard.InspectorSectionLambda
import app.dashboard.StudentCardContent
import app.dashboard.SummaryCardContent
import app.theme.ThemeColors
import com.beltedex.shared.model.ConceptState
import com.beltedex.shared.model.EvidenceEvent
import com.beltedex.shared.model.StudentModel

// The student model screen's pages (app.dashboard.StudentModelScreenContent), each a column of the first commit's
// inspector cards.

@Composable
private fun InspectorCard(title: String?, content: @Composable ColumnScope.() -> Unit) =
    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Column(Modifier.padding(12.dp)) {
            title?.let { Text(it, fontWeight = FontWeight.Bold) }
            content()
        }
    }

/** The model's ids and figures (StudentCardContent, with the evidence not yet sent), then its subjects, traits and rank flips. */
@Composable
fun ModelOverviewTab(model: StudentModel, pendingEvents: Int) = Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
    InspectorCard(null, StudentCardContent(model, pendingEvents) as @Composable ColumnScope.() -> Unit)
    listOf("Subjects", "Traits", "Rank flips").forEachIndexed { kind, title ->
        InspectorCard(title) { InspectorSectionLambda(model, kind)(this) }
    }
}

/** Each concept with its ability estimate, the most marks at stake first (ConceptStateComparator). */
@Composable
fun ModelDetailsTab(model: StudentModel) = Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
    @Suppress("UNCHECKED_CAST")
    model.conceptStates.values.sortedWith(ConceptStateComparator() as Comparator<ConceptState>)
        .forEach { Text("${it.conceptName}: θ ${"%.2f".format(it.theta)}") }
}

/** The recent evidence, each event in its card (SummaryCardContent's kind 0). */
@Composable
fun ModelHistoryTab(history: List<*>) = Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
    if (history.isEmpty()) Text("No events yet")
    val color = ThemeColors.TextSecondary().value.toLong()
    history.filterIsInstance<EvidenceEvent>().forEach { event ->
        InspectorCard(null, SummaryCardContent(event, 0, color) as @Composable ColumnScope.() -> Unit)
    }
}
