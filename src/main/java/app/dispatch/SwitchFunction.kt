package app.dispatch

import kotlinx.serialization.json.JsonBuilder

/**
 * A one-argument function picked by [kind]. Kind 29 configures the whiteboard's JSON (its
 * lazyHolder): keys that a diagram spec carries and the model does not know are skipped.
 */
class SwitchFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            29 -> (p1 as JsonBuilder).ignoreUnknownKeys = true
        }
        return Unit
    }
}
