package app.profile

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import screens.ScreenSectionContent

/**
 * The profile card (app.dashboard.StudyStreakScreenContent): ScreenSectionContent's kind 4, the settings rows "Edit
 * profile" (fills the name draft and opens the edit dialog), "Help & Support" and "About".
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun ProfileCardContent(profileState: MutableState<Boolean>, name: String, context: Context, editState: MutableState<Boolean>) =
    Column {
        (ScreenSectionContent(profileState as MutableState<Any?>, name, context, editState as MutableState<Any?>) as @Composable ColumnScope.() -> Unit)(this)
    }
