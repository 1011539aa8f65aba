package scene.state

import peltetro.model.Cue
import peltetro.model.VisualCommand

/** A move of the playhead from beat [fromBeat] to [toBeat]: the commands applied and the scenes before and after. */
data class BeatTransition(
    val fromBeat: Int,
    val toBeat: Int,
    val actions: List<VisualCommand>,
    val previousState: SceneState,
    val newState: SceneState,
    val cue: Cue?,
) {
    companion object {
        /** No move: before the first beat, with an empty scene. */
        val initial = BeatTransition(-1, -1, emptyList(), SceneState.EMPTY, SceneState.EMPTY, null)
    }
}
