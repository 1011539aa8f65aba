package screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.beltedex.shared.model.LibraryFolder

/** The sources sheet's folder list: a filter row a folder, its chips toggling it in the included or excluded set. */
@Suppress("UNCHECKED_CAST")
class SourceFolderList(
    private val folders: List<*>, private val included: MutableState<Any?>, private val excluded: MutableState<Any?>, kind: Int,
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        (scope as LazyListScope).items(folders as List<LibraryFolder>, key = { it.id }) { folder ->
            SourceFilterRows.filterRow(folder.id, folder.name, "${folder.documentCount} documents",
                folder.id in (included.value as Set<String>), folder.id in (excluded.value as Set<String>),
                { SourceFilterAction.toggle(included, excluded, folder.id) }, { SourceFilterAction.toggle(excluded, included, folder.id) },
                androidx.compose.runtime.currentComposer, 0)
        }
    }
}
