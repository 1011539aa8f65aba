package app.chapter

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda

/** BoxConstraintsContent (internal to this package) for the host in ComposeHelpers; the sheet's current detent is [mode]. */
@Composable
fun BoxConstraintsContentHost(
    scope: BoxWithConstraintsScope, onWideChange: (Any?) -> Unit, onWidthChange: (Any?) -> Unit, mode: ContentHolder,
    enabled: Boolean, onDetentRequest: (Any?) -> Unit, onDetentChange: (Any?, Any?) -> Unit, content: ComposableLambda,
) = scope.BoxConstraintsContent(onWideChange, onWidthChange, mode, enabled, onDetentRequest, onDetentChange, content, mode)
