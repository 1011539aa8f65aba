package peltetro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What a [TargetRef] id names. Serial names from SerializerInitializer case 3. */
@Serializable
@SerialName("com.beltedex.shared.peltetro.model.TargetKind")
enum class TargetKind {
    @SerialName("anchor") ANCHOR,
    @SerialName("layer") LAYER,
    @SerialName("region") REGION,
    @SerialName("bbox") BBOX,
}
