// Stands in for the ComposerImpl members that LocalOwnerResolver calls under readable names (startGroup, readLocal,
// endGroup), handing on to the public Composer API, and for OwnerDefaults.none, activity-compose's default factory of
// the back-press owner local (no owner).
package app.beltedex.jobs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal

internal fun Composer.startGroup(key: Int) = startReplaceGroup(key)

@Suppress("UNUSED_PARAMETER")
internal fun Composer.endGroup(isNode: Boolean) = endReplaceGroup()

internal fun <T> Composer.readLocal(local: CompositionLocal<T>): T = consume(local)

internal object OwnerDefaults {
    val none: () -> Any? = { null }
}
