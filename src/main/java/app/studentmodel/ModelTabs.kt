package app.studentmodel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.beltedex.shared.model.EvidenceEvent
import com.beltedex.shared.model.StudentModel

// The student model screen's pages (app.dashboard.StudentModelScreenContent).

/** The model at a glance: its concepts, subjects, sessions and when it was last updated. */
@Composable
fun ModelOverviewTab(model: StudentModel, sessionCount: Int) = Column(Modifier.padding(16.dp)) {
    Text("Concepts: ${model.conceptStates.size}")
    Text("Subjects: ${model.subjectAggregates.size}")
    Text("Sessions: $sessionCount")
    Text("Updated: ${model.lastUpdatedAt}")
}

/** Each concept with its ability estimate. */
@Composable
fun ModelDetailsTab(model: StudentModel) = Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
    model.conceptStates.values.forEach { Text("${it.conceptName}: θ ${"%.2f".format(it.theta)}") }
}

/** The recent evidence: each event's type and outcome. */
@Composable
fun ModelHistoryTab(history: List<*>) = Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
    if (history.isEmpty()) Text("No events yet")
    history.forEach { Text(if (it is EvidenceEvent) "${it.type}: ${it.outcome}" else it.toString()) }
}
