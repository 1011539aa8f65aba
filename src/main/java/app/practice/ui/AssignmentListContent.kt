@file:JvmName("AssignmentListContentKt")

package app.practice.ui

import androidx.compose.runtime.Composable
import app.navigation.routes.GraphBPage
import app.navigation.routes.ListRow
import app.navigation.routes.LoadedList
import app.repo.BelteDexRepo

/** Route assignments: the learner's assignments (GET the student's assignments), due date and status each. */
@Composable
fun AssignmentListContent(onBack: () -> Unit, repository: BelteDexRepo) {
    GraphBPage("Assignments", onBack) {
        LoadedList(Unit, "No assignments", { repository.getStudentAssignments() }) { a ->
            ListRow(a.title, listOfNotNull(a.topic.ifBlank { null }, a.dueDate?.let { "due $it" }, a.status.replace('_', ' ')).joinToString(" · "))
        }
    }
}
