/*
 * Visual command that highlights one target; the style defaults to GLOW and the animation is
 * optional.
 */
package peltetro.model

import kotlinx.serialization.Serializable

@Serializable(with = EmphHighlightSerializer::class)
data class EmphHighlight(
    val target: TargetRef,
    val style: HighlightStyle = HighlightStyle.GLOW,
    val anim: AnimKind? = null
) : VisualCommand
