package app.quiz

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The profile's launched name save (DataLoadAction kind 4, as kind 2): [saveDisplayName] with the
 * name, the saving flag and the editor's flag.
 */
@Suppress("UNCHECKED_CAST")
class ProgressLoadCoroutine(
    private val name: MutableState<*>,
    private val saving: MutableState<*>,
    private val editorOpen: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        saveDisplayName(name as MutableState<String>, saving as MutableState<Boolean>, editorOpen as MutableState<Boolean>)
}
