/*
 * Finds the back-press dispatcher owner from composition locals. It takes the value under
 * ownerLocal first, else the first owner tag on the LocalView ancestor chain, else the first
 * ContextWrapper in the LocalContext chain that is itself an owner. It returns null if all three
 * fail.
 */
package app.beltedex.jobs

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import backpress.BackPressDispatcherOwner
import backpress.ViewTreeSteps
import runtime.ComposerApi
import runtime.ComposerCore
import runtime.LocalKey

/**
 * Resolves the back-press dispatcher owner: the provided local value first,
 * then the nearest owner up the view tree, then the context wrapper chain.
 */
object LocalOwnerResolver {
    @JvmField
    val ownerLocal = LocalKey(OwnerDefaults.none)

    @JvmStatic
    fun findOwner(composer: ComposerApi): BackPressDispatcherOwner? {
        val core = composer as ComposerCore
        core.startGroup(-2068013981)
        var owner = core.readLocal(ownerLocal) as BackPressDispatcherOwner?
        core.startGroup(1680121597)
        if (owner == null) {
            val view = core.readLocal(LocalView) as View
            owner = generateSequence(view, ViewTreeSteps.parent)
                .mapNotNull(ViewTreeSteps.ownerTag)
                .firstOrNull() as BackPressDispatcherOwner?
        }
        core.endGroup(false)
        if (owner == null) {
            var context = core.readLocal(LocalContext) as Context
            while (context is ContextWrapper) {
                if (context is BackPressDispatcherOwner) {
                    owner = context
                    break
                }
                context = context.getBaseContext()
            }
        }
        core.endGroup(false)
        return owner
    }
}
