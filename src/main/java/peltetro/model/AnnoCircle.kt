/*
 * Command tagged "anno.circle" that marks its target with a shape, drawn by default.
 */
package peltetro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("anno.circle")
data class AnnoCircle(
    val target: TargetRef,
    val shape: String = "circle",
    val anim: AnimKind = AnimKind.DRAW,
) : VisualCommand
