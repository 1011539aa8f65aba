// Stands in for app.ui2.KeyboardActionScope, the decompiled code's readable name of
// androidx.compose.foundation.text.KeyboardActionScope: the real type under that name.
package app.ui2

typealias KeyboardActionScope = androidx.compose.foundation.text.KeyboardActionScope
