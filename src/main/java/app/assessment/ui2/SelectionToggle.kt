/*
 * Updates a string-set selection held in a MutableState, for use as a (Boolean) -> Unit callback.
 * The Boolean passed to invoke is ignored; only add and mode decide what happens. In mode 0, state
 * is a Set<String>: add true removes all of its elements from the selection, and false adds them.
 * In any other mode, state is a QuizTopic: its id is removed when add is true and added otherwise.
 * Each call writes a new set back to value and does not change the old one in place.
 */
package app.assessment.ui2

import androidx.compose.runtime.MutableState
import com.beltedex.shared.model.QuizTopic

import java.util.LinkedHashSet

internal class SelectionToggle(
    private val add: Boolean,
    private val state: Any,
    private val value: MutableState<Set<String>>,
    private val mode: Int
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        when (mode) {
            0 -> {
                // Unchecked cast: a mode-0 instance must be built with a Set<String> as state, or
                // this throws ClassCastException.
                val l = state as Set<String>
                val j = add
                val selectedState = value
                val set: Set<String>
                if (j) {
                    // Remove every element of l from the current selection
                    val value = selectedState.value
                    val iterable: Iterable<String> = l
                    // Non-collection iterables are copied to a list first so that isEmpty and
                    // removeAll can be used on them.
                    val collection = if (iterable is Collection<String>) iterable else iterable.toList()
                    if (collection.isEmpty()) {
                        // Nothing to remove, but a fresh copy is still stored, so the selection
                        // keeps its elements, e.g. {a, b} stays {a, b}.
                        set = value.toSet()
                    } else {
                        val set1: LinkedHashSet<String>
                        // For a Set, the selection is filtered with contains in its own order. For
                        // example, {a, b, c} minus {b} gives {a, c}.
                        if (collection is Set<String>) {
                            set1 = LinkedHashSet()
                            for (o in value) {
                                if (!collection.contains(o)) {
                                    set1.add(o)
                                }
                            }
                        } else {
                            set1 = LinkedHashSet(value)
                            set1.removeAll(collection)
                        }
                        set = set1
                    }
                } else {
                    // Set plus gives a new set with any duplicates of l dropped.
                    set = selectedState.value + l
                }
                selectedState.value = set
            }
            else -> {
                // A non-zero mode needs a QuizTopic as state; only its id string is added or
                // removed.
                val topic = (state as QuizTopic).id
                val j = add
                val selectedState = value
                selectedState.value = if (j) {
                    selectedState.value - topic
                } else {
                    selectedState.value + topic
                }
            }
        }
    }

}
