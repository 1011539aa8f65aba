// Part of the material.* facades: runs a composable body with the composer that a compiled-form caller hands in.
package material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
internal fun compose(composer: Composer, body: @Composable () -> Unit) {
    (body as (Composer, Int) -> Unit)(composer, 1)
}

/** A composable lambda held as a Function2 (composer, changed), invoked in place. */
@Composable
internal fun Slot(content: Function2<*, *, *>) {
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Composer, Int, Any?>).invoke(androidx.compose.runtime.currentComposer, 0)
}
