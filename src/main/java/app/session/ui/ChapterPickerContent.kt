/*
 * Renders the chapter list title for a session. It first resolves which chapter counts as picked
 * from the notebook state, then hands the chapters, keys, an enabled flag and a pick action to
 * ChapterListTitle. Picking is turned off while the caller is not interactive or while a pick is
 * still pending.
 */
package app.session.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.chapter.Chapter
import com.beltedex.shared.store.NotebookStore
import com.beltedex.shared.store.SessionStore
import notebook.ChapterListTitle
import storeui.StoreAction

class ChapterPickerContent(
    val notebookState: NotebookStore.NotebookState,
    val chapters: List<Chapter>,
    val interactive: Boolean,
    val pickedKey: String?,
    val store: SessionStore,
    val chapterSelection: Boolean,
    val pendingPick: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val pages = notebookState.pages
        // Keyed on the pages list, so the key set is rebuilt only when a different pages value
        // arrives.
        val pageKeys: Set<String> = remember(pages) {
            notebookState.pages.map(
                transform = { p -> p.key },
            ).toSet()
        }
        // A saved "main" key falls back to the first chapter that has no notebook page yet.
        val chapterPick: String? =
            notebookState.pickedKey
                ?.let(block = { listKey ->
                    if (chapters.any(predicate = { it.mcId == listKey })) {
                        listKey
                    } else if (listKey == "main") {
                        // Example: with chapters "a" and "b" and a notebook page only for "a", a
                        // saved "main" resolves to "b". If every chapter already has a page,
                        // "main" stays as it is.
                        chapters.firstOrNull(predicate = { !pageKeys.contains(element = it.mcId) })
                            ?.mcId ?: listKey
                    } else {
                        listKey
                    }
                })
        val enabled: Boolean =
            interactive && !pendingPick.value
        // Keyed on the resolved pick, so a new action is built whenever that pick changes.
        val onPick = remember(store, notebookState, chapterPick) {
            StoreAction(store, notebookState, chapterPick, 23)
        }
        ChapterListTitle(
            chapters,
            pickedKey,
            chapterPick,
            enabled,
            onPick,
            chapterSelection)
    }
}
