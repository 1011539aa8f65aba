package app.filters

import androidx.compose.runtime.MutableState

/** The folder filter chips' clicks: kind 8 shows all folders (no filter), kind 9 the unfiled ones. */
class FolderFilterAction(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = if (kind == 8) null else "unfiled"
    }
}
