// Stands in for runtime.ComposerApi, a renamed copy of androidx.compose.runtime.Composer: the alias is the real type.
package runtime

typealias ComposerApi = androidx.compose.runtime.Composer
