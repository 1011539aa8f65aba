/*
 * Builds the contents of a lazy list for topic selection, one item at a time in a fixed order. The
 * order is: a header, a selection block, one row per topic, an optional summary of the selection,
 * then the tag, item and category chip groups, a progress block, an optional message, the plan
 * button, and a footer. Whether the empty-topics, summary and message items appear depends on the
 * state values read while the list is built. The mutable states passed in are shared with the
 * child content, so the chips, rows and button all read and write the same selection and filter
 * states.
 */
package app.assessment.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.callbacks.ComposableBlock
import app.tutor.ui2.FolderListContent
import app.assessment.ui2.ItemKeyLambda as LambdaDispatcher
import app.tutor.ui2.ListIndexLambda
import app.navigation.routes.UiCallbacks
import app.repo.AppRepository
import app.sections.StateBoundContent
import kotlinx.coroutines.CoroutineScope

internal class TopicListContent(
    private val selectedTopics: MutableState<Set<String>>,
    private val topics: MutableState<List<String>>,
    private val filter: MutableState<String?>,
    private val tags: List<String>,
    private val expanded: MutableIntState,
    private val items: List<String>,
    private val sortOption: MutableState<String?>,
    private val categories: List<String>,
    private val difficulty: MutableState<String?>,
    private val progressState: MutableState<String?>,
    private val message: MutableState<String?>,
    private val navigator: CoroutineScope,
    private val scope: AppRepository,
    private val onClick: (String) -> Unit,
    private val selectedTopic: MutableState<Boolean>,
    private val expandedSet: MutableIntState,
) : (LazyListScope) -> Unit {

    override fun invoke(p1: LazyListScope) {
        p1.item(key = null, content = TokenLambda.screenHeader)
        p1.item(key = null, content = ComposableBlock(844011782, StateBoundContent(selectedTopics, 8), true))
        // The empty-topics message is added only when the topic list is empty. The topic rows
        // below are still declared, with a count of 0.
        if (topics.value.isEmpty()) {
            p1.item(key = null, content = TokenLambda.emptyTopicsMessage)
        }

        // The list is read once, so the count, the key function, the content type and the row
        // content all work from the same snapshot.
        val value = topics.value
        p1.items(
            count = value.size,
            key = LambdaDispatcher(15, UiCallbacks(24), value),
            contentType = ListIndexLambda(12, value),
            itemContent = ComposableBlock(
                802480018,
                FolderListContent(value, filter, selectedTopics, 1),
                true
            )
        )

        // The selection summary item exists only while at least one topic is selected.
        if (!selectedTopics.value.isEmpty()) {
            p1.item(key = null, content = ComposableBlock(-2003904287, StateBoundContent(selectedTopics, 9), true))
        }

        p1.item(key = null, content = TokenLambda.tagsHeader)
        p1.item(key = null, content = ComposableBlock(-1285922680, MeasurePolicy2(tags, expanded, 1), true))
        p1.item(key = null, content = TokenLambda.itemsHeader)
        // Both chip groups take their state as MutableState<Any?> through an unchecked cast. The
        // item chips write sortOption and the category chips write difficulty.
        p1.item(key = null, content = ComposableBlock(879110154, ChipGroupContent(items, sortOption as MutableState<Any?>, 1), true))
        p1.item(key = null, content = TokenLambda.categoriesHeader)
        p1.item(key = null, content = ComposableBlock(-1250824308, ChipGroupContent(categories, difficulty as MutableState<Any?>, 3), true))
        p1.item(key = null, content = ComposableBlock(1979175757, StateBoundContent(progressState, 11), true))

        // The message item is added only while message holds a non-null value.
        if (message.value != null) {
            p1.item(key = null, content = ComposableBlock(1226095778, StateBoundContent(message, 13), true))
        }

        p1.item(
            key = null,
            content = ComposableBlock(
                914208526,
                TopicItemContent(onClick, scope, navigator, expandedSet, expanded, selectedTopic, selectedTopics, message, sortOption, difficulty, progressState),
                true
            )
        )
        // The footer is always the last item, after the plan button.
        p1.item(key = null, content = TokenLambda.footer)
    }

}
