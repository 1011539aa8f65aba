@file:JvmName("AssignmentListContentKt")

package app.practice.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.quiz.DueDateLabel
import app.theme.ThemeColors
import app.navigation.routes.GraphBPage
import app.navigation.routes.ListRow
import app.navigation.routes.LoadedList
import app.repo.BelteDexRepo

/** Route assignments: the learner's assignments (GET the student's assignments), due date and status each. */
@Composable
fun AssignmentListContent(onBack: () -> Unit, repository: BelteDexRepo) {
    GraphBPage("Assignments", onBack) {
        LoadedList(Unit, "No assignments", { repository.getStudentAssignments() }) { a ->
            ListRow(a.title, listOfNotNull(a.topic.ifBlank { null }, a.status.replace('_', ' ')).joinToString(" · "))
            // The due date is the first commit's due row (app.quiz.DueDateLabel, kind 5): due today, in so many days, or overdue.
            a.dueDate?.let { DueDateLabel(it, ThemeColors.TextSecondary().value.toLong()).invoke(currentComposer, 0) }
        }
    }
}
