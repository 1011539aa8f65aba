package app.plan.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/*
 * SettingsContent's actions in the named forms it calls them: each opens what visibleState shows
 * (FlagToggleAction mode 3, AuthStateUpdater mode 9: set true), and the password field's change
 * (SelectionStateLambda kind 2: keep the text, clear the pending flag); its subheading and field colours.
 */

internal fun FlagToggleAction(visibleState: MutableState<Boolean>) =
    app.assessment.ui2.FlagToggleAction(visibleState, 3)

internal fun AuthStateUpdater(visibleState: MutableState<Boolean>) =
    app.auth.AuthStateUpdater(visibleState, 9)

@Suppress("UNCHECKED_CAST")
internal fun SelectionStateLambda(selectionState: MutableState<Any?>, visibleState: MutableState<Boolean>) =
    app.doubts.ui.SelectionStateLambda(selectionState, visibleState as MutableState<Any?>, 2)

@Composable
internal fun UppercaseSubheading(text: String) =
    Text(text.uppercase(), fontSize = 12.sp, fontWeight = FontWeight.SemiBold, color = AppColors.current.textSecondary)

@Composable
internal fun settingsTextFieldColors(): TextFieldColors = TextFieldDefaults.colors(
    focusedContainerColor = AppColors.current.surface, unfocusedContainerColor = AppColors.current.surface,
)

/** IconButton with its action and content in compiled form (a Function0 and a composable lambda object). */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun IconButton(onClick: () -> Any?, enabled: Boolean, content: Any) =
    androidx.compose.material3.IconButton(onClick = { onClick() }, enabled = enabled) { (content as @Composable () -> Unit)() }
