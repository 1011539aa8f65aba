package app.profile.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.primaryColor

/**
 * Content lambdas of the profile screens that the decompiled holders read under this name
 * (R8 merged them into one class): the parent-share button's label, held by ComposableCache.
 */
object ApiException {
    /**
     * The label of ParentShareSection's button, which shares the weekly update (ShareDigestAction):
     * in the section title's primary colour, as the button is filled with the surface colour.
     */
    @JvmField
    val profileContent: Any = ShareWeeklyUpdateLabel

    /** The icon-button content that SettingsContent's edit button shows (ProfileLambdaCache.headerLambda). */
    @JvmField
    val headerContent: @Composable () -> Unit = { Icon(Icons.Filled.Edit, "Edit") }

    /** The profile screens' footer slot (ProfileLambdaCache.footerLambda): no line gives it content, so it draws nothing. */
    @JvmField
    val footerContent: @Composable () -> Unit = {}

    internal object ShareWeeklyUpdateLabel {
        @Composable
        operator fun invoke(scope: RowScope) = Text("Share weekly update", color = primaryColor())
    }
}
