/*
 * Handles one incoming event value by its kind: kind 0 casts the value to String and launches
 * TokenLambda with it, and any other kind casts it to Float and launches ProgressEmitter.
 */
package app.navigation.routes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class EventLauncher(
    private val scope: CoroutineScope,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val doubtId = value as String
                scope.launch(block = TokenLambda(doubtId, null, 2))
            }
            else -> {
                val progress = value as Float
                scope.launch(block = ProgressEmitter(progress, null))
            }
        }
    }
}
