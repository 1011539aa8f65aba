package app.ui4

import androidx.compose.runtime.State

// The small state holders that SwitchThunk's thunks read.

/** A block kept to run later in its scope. */
class ScopeHolder(val block: () -> Unit)

/** A practice run's state as its score reader sees it. */
interface PracticeState {
    val score: Float
}

/** A bottom sheet's state: whether it is expanded, and what to do when it is dismissed. */
class SheetState(val expanded: State<Boolean>, val onDismiss: (() -> Unit)?)
