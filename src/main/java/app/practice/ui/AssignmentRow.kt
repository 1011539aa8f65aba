package app.practice.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.navigation.routes.ListRow
import com.beltedex.shared.model.Assignment

/** One assignment as a row: its title, then topic, due date and status. */
@Composable
fun AssignmentRowView(assignment: Assignment) {
    ListRow(assignment.title, listOfNotNull(assignment.topic.ifBlank { null }, assignment.dueDate?.let { "due $it" }, assignment.status).joinToString(" · "))
}

/** AssignmentRowView in the compiled form that explicit-composer Kotlin (ReviewListItems) calls. */
fun AssignmentRow(assignment: Assignment, composer: Composer, changed: Int) = app.session2.ReviewRowForms.assignment(assignment, composer, changed)
