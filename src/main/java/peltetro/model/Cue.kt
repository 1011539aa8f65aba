/*
 * Cue with a required type; key and char_offset may be omitted and then decode as null.
 */
package peltetro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.beltedex.shared.peltetro.model.Cue")
data class Cue(
    val type: CueType,
    val key: String? = null,
    @SerialName("char_offset") val charOffset: Int? = null,
)
