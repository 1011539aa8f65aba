package app.practice.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.navigation.routes.ListRow
import app.quiz.DueDateLabel
import app.theme.ThemeColors
import com.beltedex.shared.model.Assignment

/** One assignment as a row: its title, then topic and status, and its due date. */
@Composable
fun AssignmentRowView(assignment: Assignment) = Column {
    ListRow(assignment.title, listOfNotNull(assignment.topic.ifBlank { null }, assignment.status.replace('_', ' ')).joinToString(" · "))
    // The due date is the first commit's due row (app.quiz.DueDateLabel, kind 5): due today, in so many days, or overdue.
    assignment.dueDate?.let { DueDateLabel(it, ThemeColors.TextSecondary().value.toLong()).invoke(currentComposer, 0) }
}

/** AssignmentRowView in the compiled form that explicit-composer Kotlin (ReviewListItems) calls. */
fun AssignmentRow(assignment: Assignment, composer: Composer, changed: Int) = app.session2.ReviewRowForms.assignment(assignment, composer, changed)
