package scene.state

import peltetro.model.AnimKind

/** Where the stage camera points: the anchor ids in focus (null for the whole board), and how it moves there. */
data class CameraState(
    val targetIds: List<String>?,
    val anim: AnimKind,
)
