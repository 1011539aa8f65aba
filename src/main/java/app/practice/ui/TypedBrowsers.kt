/*
 * Lets callers work with concept ids and objects while the browsers underneath take only strings.
 * Each wrapper first narrows its concepts to the ones shown and passes down only their names.
 * Every name that comes back is matched against that shown list with a first-match lookup, so if
 * two shown concepts share a name, the first one always wins. Both wrappers put the show-completed
 * checkbox above the browser in one Column.
 */
package app.practice.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import app.session.ui.PracticeSelectionItem
import app.session.ui.SubjectTopicBrowserConcept
import app.session.ui.SubjectTopicBrowserSubject

// Typed forms of ComposeHelpers' string browsers: they filter by query, subject filter and the
// show-completed switch, and hand on names, mapping each pick back to its concept or item.

private fun visible(concepts: List<SubjectTopicBrowserConcept>, query: String, showCompleted: Boolean) =
    concepts.filter { it.name.contains(query, ignoreCase = true) && (showCompleted || !it.completed) }

/**
 * Both browsers share this row; it only reports the new checkbox value, so the caller keeps the
 * state and recomposes with it.
 */
@Composable
private fun ShowCompletedRow(showCompleted: Boolean, onShowCompleted: (Boolean) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = showCompleted, onCheckedChange = onShowCompleted)
        Text("Show completed")
    }
}

/** The practice-mode browser: concepts under subject chips; opening one hands on its practice item. */
@Composable
fun showConceptBrowser(
    concepts: List<SubjectTopicBrowserConcept>, practiceItems: List<PracticeSelectionItem>, query: String,
    filter: String, onFilter: (String) -> Unit, selectedIds: Set<Int>, showCompleted: Boolean,
    onShowCompleted: (Boolean) -> Unit, onToggle: (Int) -> Unit, onClear: () -> Unit, onItemClick: (PracticeSelectionItem) -> Unit,
) {
    // The subject filter is applied first, then the query and the completed flag; an empty filter
    // keeps every subject.
    val shown = visible(concepts.filter { filter.isEmpty() || it.subject == filter }, query, showCompleted)
    // Prefers the caller's practice item with this concept id; if none matches, it builds one from
    // the concept's own id, name, subject and completed flag.
    fun item(c: SubjectTopicBrowserConcept) =
        practiceItems.firstOrNull { it.conceptId == c.id } ?: PracticeSelectionItem(c.id, c.name, c.subject, c.completed)
    Column {
        ShowCompletedRow(showCompleted, onShowCompleted)
        // Chips come from all concepts, so a subject's chip stays when the query hides its
        // concepts. Tapping the active chip again clears the filter. Selected names come from all
        // concepts, so a hidden concept that is selected still counts. The count label reads "3
        // concepts" when three are shown. The multi-name callback opens only the first shown
        // concept whose name is in the set.
        ComposeHelpers.showConceptBrowser(
            concepts.map { it.subject }.distinct(), shown.map { it.name }, filter, "${shown.size} concepts",
            { onFilter(if (it == filter) "" else it) }, concepts.filter { it.id in selectedIds }.map { it.name }.toSet(), true,
            { name -> shown.firstOrNull { it.name == name }?.let { onToggle(it.id) } },
            { names -> shown.firstOrNull { it.name in names }?.let { onItemClick(item(it)) } }, onClear,
            { name -> shown.firstOrNull { it.name == name }?.let { onItemClick(item(it)) } }, currentComposer, 0,
        )
    }
}

/** The study-plan browser: subject chips over that subject's concepts; opening one hands on the concept and subject id. */
@Composable
fun subjectTopicBrowser(
    subjects: List<SubjectTopicBrowserSubject>, practiceItems: List<PracticeSelectionItem>, query: String,
    filter: String, onFilter: (String) -> Unit, selectedIds: Set<Int>, showCompleted: Boolean,
    onShowCompleted: (Boolean) -> Unit, onToggle: (Int) -> Unit, onClear: () -> Unit, onConceptSelect: (SubjectTopicBrowserConcept, Int) -> Unit,
) {
    // An unknown or empty filter falls back to the first subject; only an empty subject list
    // leaves this null, and then nothing is shown.
    val subject = subjects.firstOrNull { it.name == filter } ?: subjects.firstOrNull()
    val shown = visible(subject?.concepts.orEmpty(), query, showCompleted)
    Column {
        ShowCompletedRow(showCompleted, onShowCompleted)
        // The names listed are the shown concepts, then any practice item titles that no shown
        // concept already has. The chip handler passes the tapped name straight on, with no
        // clearing. The !! in the multi-name callback runs only after a shown concept has matched,
        // and shown is empty when there is no subject. The single-name callback goes through pick
        // and falls back to subject id 0.
        ComposeHelpers.subjectTopicBrowser(
            subjects.map { it.name }, shown.map { it.name } + practiceItems.map { it.title }.filter { t -> shown.none { it.name == t } },
            subject?.name ?: "", "${shown.size} concepts", { onFilter(it) },
            shown.filter { it.id in selectedIds }.map { it.name }.toSet(), true,
            { name -> shown.firstOrNull { it.name == name }?.let { onToggle(it.id) } },
            { names -> shown.firstOrNull { it.name in names }?.let { onConceptSelect(it, subject!!.id) } }, onClear,
            { _, name -> pick(shown, practiceItems, name)?.let { onConceptSelect(it, subject?.id ?: 0) } }, currentComposer, 0,
        )
    }
}

/**
 * Matches a shown concept by name first, then a practice item by title, wrapping that item as a
 * concept with its concept id; it returns null when neither matches, and the caller then does
 * nothing.
 */
private fun pick(shown: List<SubjectTopicBrowserConcept>, items: List<PracticeSelectionItem>, name: String) =
    shown.firstOrNull { it.name == name }
        ?: items.firstOrNull { it.title == name }?.let { SubjectTopicBrowserConcept(it.conceptId, it.title, it.subject, it.completed) }
