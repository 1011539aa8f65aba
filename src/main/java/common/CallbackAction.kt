package common

import androidx.compose.material3.SnackbarData
import com.beltedex.shared.model.SessionReviewMeta

/**
 * A click that hands its captured value to its callback, by kind: 0 a graph node to the node callback, 3 a session
 * review's id and concept to its open callback, 5 runs the picked option's action.
 */
@Suppress("UNCHECKED_CAST")
class CallbackAction(private val kind: Int, private val callback: Any?, private val value: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> (value as SessionReviewMeta).let { (callback as (Any?, Any?) -> Any?)(it.sessionId, it.conceptId) }
            5 -> (callback as SnackbarData).performAction()
            else -> (callback as (Any?) -> Any?)(value)
        }
    }
}
