/*
 * Fills a lazy list with a fixed run of leading items and then one row per Example. The class is
 * itself a LazyListScope function, so it can be handed to any list builder. Each invoke re-reads
 * items and the two states it tests, so the status rows reflect their values at the moment of that
 * call.
 */
package app.session2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.assessment.ui2.ScreenSlotContent
import app.dispatch.TutorContentLambda
import app.keys.ItemKeyLambda
import app.schedule.ScheduleItemLambda
import app.keys.LambdaDispatcher
import app.tutor.ui2.ListIndexLambda

class ReviewListContent(
    private val items: List<Example>,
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
    private val onHeaderClick: () -> Unit,
    private val onFooterClick: () -> Unit,
    private val loadingState: MutableState<List<Example>>,
    private val emptyState: MutableState<Boolean>,
    private val footer: (LazyListScope) -> Unit,
) : Function1<LazyListScope, Unit> {

    /**
     * Items appear on screen in the order they are added here.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item {
            TrajectoryContent(
                topPadding,
                columnSpacing,
                rowCount,
                cardHeight,
                maxLines,
                sections,
                labels,
                onSelect,
                expandedState,
                selectedState,
                selectedIndex,
                1
            ).invoke()
        }
        
        scope.item {
            ScreenSlotContent(onHeaderClick, 2).invoke()
        }
        
        scope.item {
            ScreenSlotContent(onFooterClick, 3).invoke()
        }
        
        scope.item(content = ReviewItemContent.sectionItem)
        
        // Added only while loadingState holds at least one Example.
        if (!loadingState.value.isEmpty()) {
            scope.item {
                TutorContentLambda(emptyState, 20).invoke()
            }
        }
        
        // Added only when items is empty and selectedState is false. Empty items with
        // selectedState true adds nothing here.
        if (items.isEmpty() && !selectedState.value) {
            scope.item {
                TutorContentLambda(loadingState, 22).invoke()
            }
        }
        
        val scheduleList = items
        // Adds one row per Example, and none for an empty list. Compose rejects duplicate keys, so
        // the key function must give each Example a distinct key.
        scope.items(
            count = scheduleList.size,
            key = LambdaDispatcher(17, ItemKeyLambda(7), scheduleList),
            contentType = ListIndexLambda(19, scheduleList),
            itemContent = ScheduleItemLambda(4, footer, scheduleList)
        )
    }
}
