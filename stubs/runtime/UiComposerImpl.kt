// Stands in for runtime.UiComposerImpl, a readable name of androidx.compose.runtime.ComposerImpl (internal in Kotlin):
// a type alias of the public Composer, whose real members the callers use.
package runtime

typealias UiComposerImpl = androidx.compose.runtime.Composer
