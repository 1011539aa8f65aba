package app.quiz

import androidx.compose.runtime.mutableStateOf
import app.progress2.ProgressTreeUiState
import com.beltedex.shared.store.StudentModelStore

/** The progress tree for the profile screen (AppScreens.showProfile), loaded by [loadProgressTree]. */
suspend fun StudentModelStore.loadProgressTree(): ProgressTreeUiState {
    val state = mutableStateOf(ProgressTreeUiState(true, null, false, null, true, null, null))
    loadProgressTree(state)
    return state.value
}
