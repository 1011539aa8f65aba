package peltetro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How a visual command animates. Serial names as the visual script's JSON writes them (the same
 * enum is named AnimType in app.quiz.StoreFactory's serializer case).
 */
@Serializable
@SerialName("com.beltedex.shared.peltetro.model.AnimType")
enum class AnimKind {
    @SerialName("fade_in") FADE_IN,
    @SerialName("smooth") SMOOTH,
    @SerialName("fast") FAST,
    @SerialName("cut") CUT,
    @SerialName("draw") DRAW,
    @SerialName("crossfade") CROSSFADE,
}
