package app.doubts.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.repo.BelteDexRepo
import app.tutor.ui.ToggleAction
import app.ui.onboarding.OnboardingStepContent
import com.beltedex.shared.model.LibraryDocument
import com.beltedex.shared.model.LibraryFolder
import kotlinx.coroutines.CoroutineScope

/**
 * The library's filter row: All (ToggleAction's mode 8 clears the choice), Unfiled, then one chip per folder in
 * [folders] (FilterListContent's kind 0); [selected] holds the chosen folder's id ("" for Unfiled, null for All).
 */
class DocumentFilterContent(
    private val selected: MutableState<*>, private val folders: MutableState<*>, @Suppress("unused") private val variant: Int,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        val choice = selected as MutableState<String?>
        scope.item { FilterChip(choice.value == null, ToggleAction(choice, 8) as () -> Unit, LibraryComposables.allFilterLambda as @Composable () -> Unit) }
        scope.item { FilterChip(choice.value == "", { choice.value = "" }, LibraryComposables.unfiledFilterLambda as @Composable () -> Unit) }
        val all = (folders.value as? List<*>).orEmpty().filterIsInstance<LibraryFolder>()
        scope.items(all.size) { FilterListContent(all, choice, 0)(this, it) }
    }
}

/**
 * The library's list: the ask card over the documents (AskScreenContent's kind 1 on [query], [busy], [answer] and
 * [failure]), then a row per document in [documents] (OnboardingStepContent's kind 1), a tap opening its file.
 */
class DocumentListContent(
    private val scope: CoroutineScope, private val repo: BelteDexRepo, private val query: MutableState<*>, private val busy: MutableState<*>,
    private val answer: MutableState<*>, private val failure: MutableState<*>, private val documents: MutableState<*>,
    private val context: Context, @Suppress("unused") private val variant: Int,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        val shown = (documents.value as? List<*>).orEmpty().filterIsInstance<LibraryDocument>()
        scope.item {
            AskScreenContent(this@DocumentListContent.scope, repo, query as MutableState<String>, busy as MutableState<Boolean>,
                answer as MutableState<String>, failure as MutableState<String?>, 1)(this)
        }
        scope.items(shown.size, key = { shown[it].id }) { OnboardingStepContent(1, shown, context)(this, it) }
    }
}
