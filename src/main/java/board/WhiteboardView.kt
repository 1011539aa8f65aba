package board

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.session.ui.runComposable
import app.ui.whiteboard.WhiteboardPane
import com.beltedex.shared.store.WhiteboardState
import peltetro.model.PelteTro
import scene.state.BeatTransition

/** The whiteboard in the compiled form the screen sections call: WhiteboardPane with its default items. */
object WhiteboardView {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun render(whiteboard: WhiteboardState, focusIds: Set<*>, modifier: Modifier, pelteTro: PelteTro?, beat: BeatTransition?,
               items: List<*>?, composer: Composer, changed: Int, defaults: Int) = runComposable(composer, changed) {
        WhiteboardPane(whiteboard, focusIds as Set<String>, modifier, pelteTro, beat)
    }
}
