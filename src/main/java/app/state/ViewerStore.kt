package app.state

import app.session.ui.TutorGlobals
import kotlinx.coroutines.flow.StateFlow

/** The figure viewer's state: whether figures zoom to the region the tutor points at (the settings' auto-zoom switch). */
object ViewerStore {
    @Suppress("UNCHECKED_CAST")
    val state: StateFlow<Boolean> get() = TutorGlobals.sheetVisibleFlow as StateFlow<Boolean>
}
