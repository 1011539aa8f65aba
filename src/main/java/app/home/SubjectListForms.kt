package app.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.beltedex.shared.repository.ScopeSubject

/*
 * The members and shapes that SubjectListLambda calls under its own names: Composer.f (changed),
 * State.getValue, ScopeSubject.id (its subjectId), and the scope list's actions: SetValueAction kind 2
 * opens or closes a subject (its id in the expanded set), ClickAction kind 3 the same for a progress
 * subject's key, SettingsContent kind 0 checks or unchecks a concept (its id in the selection) and
 * marks the scope edited.
 */

internal fun Composer.f(value: Any?): Boolean = changed(value)

internal fun <T> State<T>.getValue(): T = value

internal val ScopeSubject.id: String get() = subjectId

@Suppress("UNCHECKED_CAST")
private fun toggleIn(state: MutableState<*>, key: Any?) {
    val set = state.value as Set<Any?>
    (state as MutableState<Set<Any?>>).value = if (key in set) set - key else set + key
}

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
internal fun SetValueAction(kind: Int, subject: ScopeSubject, expanded: State<*>): () -> Unit =
    { toggleIn(expanded as MutableState<*>, subject.subjectId) }

@Suppress("UNUSED_PARAMETER")
internal fun ClickAction(key: Any?, expanded: MutableState<*>, kind: Int): () -> Unit = { toggleIn(expanded, key) }

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal fun SettingsContent(selection: MutableState<*>, edited: MutableState<*>, kind: Int): (Any?, Any?) -> Unit =
    { conceptId, checked ->
        val set = selection.value as Set<String>
        (selection as MutableState<Set<String>>).value = if (checked as Boolean) set + (conceptId as String) else set - (conceptId as String)
        (edited as MutableState<Boolean>).value = true
    }
