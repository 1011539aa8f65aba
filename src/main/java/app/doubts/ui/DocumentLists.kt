package app.doubts.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.repo.BelteDexRepo
import com.beltedex.shared.model.LibraryDocument
import com.beltedex.shared.model.LibraryFolder
import kotlinx.coroutines.CoroutineScope

/**
 * The library's filter row: All, Unfiled, then one chip per folder in [folders]; [selected] holds the chosen
 * folder's id ("" for Unfiled, null for All).
 */
class DocumentFilterContent(
    private val selected: MutableState<*>, private val folders: MutableState<*>, @Suppress("unused") private val variant: Int,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        val choice = selected as MutableState<String?>
        scope.item { FilterChip(choice.value == null, { choice.value = null }, LibraryComposables.allFilterLambda as @Composable () -> Unit) }
        scope.item { FilterChip(choice.value == "", { choice.value = "" }, LibraryComposables.unfiledFilterLambda as @Composable () -> Unit) }
        scope.items((folders.value as? List<*>).orEmpty().filterIsInstance<LibraryFolder>()) { folder ->
            FilterChip(choice.value == folder.id, { choice.value = folder.id }, { Text(folder.name) })
        }
    }
}

/** The library's documents: a row per document in [documents] within the folder [filter] names, its title and description. */
@Suppress("UNUSED_PARAMETER")
class DocumentListContent(
    scope: CoroutineScope, repo: BelteDexRepo, private val filter: MutableState<*>, selection: MutableState<*>,
    sort: MutableState<*>, page: MutableState<*>, private val documents: MutableState<*>, context: Context, variant: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val folder = filter.value as String?
        val shown = (documents.value as? List<*>).orEmpty().filterIsInstance<LibraryDocument>()
            .filter { folder == null || (it.folderId ?: "") == folder }
        scope.items(shown, key = { it.id }) { doc ->
            Column {
                Text(doc.title)
                doc.description?.let { Text(it) }
            }
        }
    }
}
