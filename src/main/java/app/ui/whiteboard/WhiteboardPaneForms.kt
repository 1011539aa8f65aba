package app.ui.whiteboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.beltedex.shared.store.WhiteboardState
import peltetro.model.PelteTro
import scene.state.BeatTransition

/** WhiteboardPane for a caller that holds its focus ids and elements untyped (the session card). */
@JvmName("WhiteboardPaneOf")
@Composable
fun WhiteboardPane(whiteboardState: WhiteboardState, ids: Set<*>, modifier: Modifier, pelteTro: PelteTro?, beat: BeatTransition?, items: List<*>) =
    WhiteboardPane(whiteboardState, ids.filterIsInstance<String>().toSet(), modifier, pelteTro, beat, items.filterIsInstance<DiagramElement>())
