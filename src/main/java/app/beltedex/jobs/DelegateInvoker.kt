/*
 * Run with a composer, it calls HandlerInstaller.installBackHandler again with the stored force
 * flag and content and a fixed changed value of 1. It ignores the changed argument and
 * changedFlags.
 */
package app.beltedex.jobs

import handlers.HandlerInstaller
import kotlin.jvm.internal.Lambda
import runtime.ComposerApi

/** Recompose callback that calls the composable again with the stored arguments. */
class DelegateInvoker(
    val force: Boolean,
    val content: Function2<Any?, Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") changedFlags: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        HandlerInstaller.installBackHandler(
            force,
            content,
            composer as ComposerApi,
            1,
        )
        return Unit
    }
}
