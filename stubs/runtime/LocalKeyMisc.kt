// Stands in for runtime.LocalKey and runtime.ComposerCore, readable names of androidx.compose.runtime's
// DynamicProvidableCompositionLocal constructor and of ComposerImpl (internal in Kotlin): LocalKey builds the real
// compositionLocalOf, ComposerCore is an alias of the public Composer.
package runtime

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

typealias ComposerCore = androidx.compose.runtime.Composer

fun LocalKey(defaultFactory: () -> Any?): ProvidableCompositionLocal<Any?> = compositionLocalOf(defaultFactory = defaultFactory)
