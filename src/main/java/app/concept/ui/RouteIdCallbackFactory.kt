package app.concept.ui

import androidx.compose.runtime.MutableIntState

/**
 * A study-plan card's option callback: records which option ([kind]) was taken in [chosen], then hands
 * the payload to [onChoose].
 */
class RouteIdCallbackFactory(
    private val onChoose: Function1<Any?, Any?>,
    private val chosen: MutableIntState,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(payload: Any?) {
        chosen.intValue = kind
        onChoose(payload)
    }
}
