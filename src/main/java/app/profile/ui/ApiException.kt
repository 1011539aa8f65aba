package app.profile.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Content lambdas of the profile screens that the decompiled holders read under this name
 * (R8 merged them into one class): the parent-share button's label, held by ComposableCache.
 */
object ApiException {
    /** The label of ParentShareSection's button, which shares the weekly update (ShareDigestAction). */
    @JvmField
    val profileContent: @Composable RowScope.() -> Unit = { Text("Share weekly update") }
}
