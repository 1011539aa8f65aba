/*
 * Recompose callback that runs BackHandling.handleBack again with the stored force flag, content
 * and default mask. It ignores the changed argument.
 */
package app.beltedex.jobs

import backhandling.BackHandling
import kotlin.jvm.internal.Lambda
import runtime.ComposerApi

/** Recompose callback that calls the composable again with the stored arguments. */
class RecomposeInvoker(
    val force: Boolean,
    val content: () -> Unit,
    val maskedChanged: Int,
    val maskedDefault: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // ORing in 1 sets the lowest changed bit, so a stored mask of 4 is passed as 5.
        BackHandling.handleBack(
            force,
            content,
            composer as ComposerApi,
            maskedChanged or 1,
            maskedDefault,
        )
        return Unit
    }
}
