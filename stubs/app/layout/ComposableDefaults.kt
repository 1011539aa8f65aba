@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands in for app.layout.ComposableDefaults, a readable name of foundation's ColumnScopeInstance (the ColumnScope
// that Column hands its content) in the session replay's decompiled code: the same object, handed on.
package app.layout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance

object ComposableDefaults : ColumnScope by ColumnScopeInstance
