// Stands in for e1.h_2 = androidx.compose.runtime.internal.ComposableLambdaImpl (internal in Kotlin):
// a composable lambda that hands every invoke on to the runtime's own ComposableLambda. A block that is a class with a
// @Composable invoke operator rather than a function is adapted as in e1.i_2.c; a block that the compiler already made a
// composable lambda (a `@Composable` lambda held in a val) is held as it is.
package e1

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

open class h_2 private constructor(internal val impl: ComposableLambda, private val held: Boolean) : ComposableLambda by impl {
    constructor(key: Int, block: Any, tracked: Boolean) : this(
        block as? ComposableLambda ?: composableLambdaInstance(key, tracked, ComposableBlockNav.adapt(block)), block is ComposableLambda,
    )

    /** The four-argument invoke as R8 named it: (p1, p2, composer, changed). */
    fun a(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = invoke(p1, p2, p3 as androidx.compose.runtime.Composer, p4 as Int)

    /** Whether this lambda may take [block] by update: a held one only takes itself. */
    fun holds(block: Any): Boolean = !held || impl === block

    /** Points the lambda at a new block; invalidates the scopes that called it when it differs. A held lambda stays. */
    fun update(block: Any) {
        if (!held) i_2.update(impl, ComposableBlockNav.adapt(block))
    }
}
