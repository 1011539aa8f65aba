package actions

import androidx.compose.runtime.MutableState

/**
 * The playback speed sheet's slider finish: hands the speed that the drag left in [speed] on to
 * [onCommit], once, when the drag ends.
 */
class CommitLambda(
    private val onCommit: (Float) -> Unit,
    private val speed: MutableState<Float>,
    variant: Int,
) : () -> Unit {
    override fun invoke() = onCommit(speed.value)
}
