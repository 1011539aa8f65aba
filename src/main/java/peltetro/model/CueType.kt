package peltetro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** When a [Beat] starts. Serial names from SerializerInitializer case 0. */
@Serializable
@SerialName("com.beltedex.shared.peltetro.model.CueType")
enum class CueType {
    @SerialName("cue_key") CUE_KEY,
    @SerialName("speech_offset") SPEECH_OFFSET,
    @SerialName("segment_exit") SEGMENT_EXIT,
}
