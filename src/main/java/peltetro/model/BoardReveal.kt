/*
 * Command tagged "board.reveal" describing a target's reveal, faded in by default.
 */
package peltetro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("board.reveal")
data class BoardReveal(
    val target: TargetRef,
    val anim: AnimKind = AnimKind.FADE_IN,
) : VisualCommand
