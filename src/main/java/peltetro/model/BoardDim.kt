/*
 * Command tagged "board.dim" whose defaults dim scope "all" to 0.15 opacity.
 */
package peltetro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("board.dim")
data class BoardDim(
    val scope: String = "all",
    val opacity: Float = 0.15f,
) : VisualCommand
