/*
 * pollGoals returns the goals as a Result instead of throwing. pollFrames repeats one call on the
 * current context for as long as the scope stays active.
 */
package app.concept.ui

import app.navigation.routes.AppScreens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

suspend fun pollGoals(): Result<List<Any>> = runCatching {
    AppScreens.createSessionRepository().getGoals()
}

suspend fun CoroutineScope.pollFrames() {
    while (this.coroutineContext.isActive) {
        w0.r_2.x(currentCoroutineContext()).b(n.z1_2(21))
    }
}
