package scene.engine

import peltetro.model.PelteTro
import scene.state.BeatTransition
import scene.state.SceneState

/** Walks a visual script beat by beat, keeping the scene that the beats' enter commands build. */
class PlayheadEngine(private val script: PelteTro) {
    var beatIndex: Int = -1
    var sceneState: SceneState = SceneState.EMPTY

    /**
     * Moves the playhead to beat [index]. Forward, the enter commands of each beat passed are
     * applied; backward, the scene is rebuilt from the first beat. The current or an unknown
     * index gives [BeatTransition.initial].
     */
    fun transitionAt(index: Int): BeatTransition {
        if (index !in script.beats.indices || index == beatIndex) return BeatTransition.initial
        val from = beatIndex
        val previous = sceneState
        val forward = index > beatIndex
        val actions = ((if (forward) beatIndex + 1 else 0)..index).flatMap { script.beats[it].enter }
        val next = (if (forward) previous else SceneState.EMPTY).applyActions(actions, script.anchors)
        beatIndex = index
        sceneState = next
        return BeatTransition(from, index, actions, previous, next, script.beats[index].cue)
    }
}
