@file:JvmName("AssignmentListContentKt")

package app.practice.ui

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation.routes.GraphBPage
import app.navigation.routes.LoadedList
import app.repo.BelteDexRepo
import app.session2.ItemAccessLambda
import app.session2.ReviewListItems

/**
 * Route assignments: the learner's assignments (GET the student's assignments), each drawn by the first commit's
 * list item content (app.session2.ReviewListItems, kind 1: AssignmentRow) under its content type (ItemAccessLambda).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AssignmentListContent(onBack: () -> Unit, repository: BelteDexRepo) {
    GraphBPage("Assignments", onBack) {
        LoadedList(Unit, "No assignments", { repository.getStudentAssignments().let { if (it.isEmpty()) emptyList() else listOf(ArrayList(it)) } }) { list ->
            LazyColumn(Modifier.heightIn(max = 4000.dp)) {
                items(list.size, contentType = ItemAccessLambda(1, list) as (Int) -> Any?) { ReviewListItems(list, 1).a(this, it, currentComposer, 0) }
            }
        }
    }
}
