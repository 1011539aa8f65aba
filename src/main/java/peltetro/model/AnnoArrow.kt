/*
 * Visual command for an arrow between two target references, with optional text and DRAW animation
 * by default.
 */
package peltetro.model

import kotlinx.serialization.Serializable

@Serializable
data class AnnoArrow(
    val from: TargetRef,
    val to: TargetRef,
    val text: String? = null,
    val anim: AnimKind = AnimKind.DRAW
) : VisualCommand
