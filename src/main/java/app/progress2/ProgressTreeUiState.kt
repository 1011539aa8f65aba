/*
 * Holds one immutable snapshot of the progress screen, with separate loading and error fields for
 * the tree and for the brain data.
 */
package app.progress2

import com.beltedex.shared.model.MasteryVallaVikResponse
import com.beltedex.shared.model.ProgressTreeResponse

data class ProgressTreeUiState(
    val loading: Boolean,
    val error: String?,
    val noGoal: Boolean,
    val tree: ProgressTreeResponse?,
    val brainLoading: Boolean,
    val brainError: String?,
    val brain: MasteryVallaVikResponse?,
)
