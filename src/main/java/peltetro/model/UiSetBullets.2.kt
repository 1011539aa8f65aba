package peltetro.model

import kotlinx.serialization.Serializable

@Serializable
data class UiSetBullets(val bullets: List<String>) : VisualCommand
