/*
 * Holds the set of revealed group ids and the lines of the active span, which is null when no span
 * is active.
 */
package app.notebook.ui

import com.beltedex.shared.store.NotebookStore

data class BeatClockState(
    val revealedGroupIds: Set<String> = emptySet(),
    val activeSpan: List<NotebookStore.NotebookLine>? = null,
)
