/*
 * Defines the ways an emphasis can mark its target, each bound to the snake_case name that the
 * script's JSON uses.
 */
package peltetro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How [EmphHighlight] marks its target. Serial names from SerializerInitializer case 2. */
@Serializable
@SerialName("com.beltedex.shared.peltetro.model.EmphStyle")
enum class HighlightStyle {
    /**
     * Decoding keys on the class serial name EmphStyle and on these strings. Renaming a constant
     * leaves the format unchanged, but changing a serial name breaks it.
     */
    @SerialName("glow") GLOW,
    @SerialName("outline") OUTLINE,
    @SerialName("pulse") PULSE,
    @SerialName("halo") HALO,
    @SerialName("circle") CIRCLE,
    @SerialName("marker_circle") MARKER_CIRCLE,
    @SerialName("underline") UNDERLINE,
    @SerialName("color_wash") COLOR_WASH,
    @SerialName("circle_fill") CIRCLE_FILL,
    @SerialName("glow_backdrop") GLOW_BACKDROP,
    @SerialName("tap_pulse") TAP_PULSE,
    @SerialName("hatch_fill") HATCH_FILL,
    @SerialName("highlighter_pen") HIGHLIGHTER_PEN,
}
