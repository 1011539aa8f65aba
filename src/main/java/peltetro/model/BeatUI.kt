/*
 * Optional annotation text and bullets for a beat; either may be absent or null.
 */
package peltetro.model

import kotlinx.serialization.Serializable

@Serializable
data class BeatUI(
    val annotation: String? = null,
    val bullets: List<String>? = null,
)
