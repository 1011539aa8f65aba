/*
 * A UI command with bullet strings; bullets has no default, so input must supply it.
 */
package peltetro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ui.set_bullets")
data class UiSetBullets(
    val bullets: List<String>,
) : VisualCommand
