/*
 * Handles one settings-screen piece, chosen by an integer kind, over two shared MutableState
 * holders whose value types differ by kind. Kind 0 toggles an id in a Set<String>; kinds 1 and
 * above 2 show icon buttons disabled while a Boolean is true; kind 2 shows a masked password field
 * over a String. The second holder is set true by kind 0 and is handed to each button action or
 * field callback.
 */
package app.plan.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.assessment.ui2.FlagToggleAction
import app.auth.AuthStateUpdater
import app.billing.SubscriptionComposables
import app.doubts.ui.SelectionStateLambda
import app.profile.ui.ProfileLambdaCache

/**
 * Each branch of invoke casts selectionState to the type its kind expects; a value of another
 * class throws ClassCastException when that branch runs.
 */
private class SettingsContent(
    private val `kind`: Int,
    private val selectionState: MutableState<Any?>,
    private val visibleState: MutableState<Boolean>,
) {
    /**
     * p1 and p2 are read only by kind 0, as the concept id and its checked flag; the other kinds
     * ignore them.
     */
    @Composable
    operator fun invoke(p1: Any?, p2: Any?): Unit = when(kind) {
        0 -> {
            val conceptId = p1 as String
            val checked = p2 as Boolean
            val selection = selectionState.value as Set<String>
            // Example: selection {"a"}, conceptId "b", checked true gives {"a", "b"}; unchecking
            // "a" from {"a"} gives an empty set. Adding an id already present or removing an
            // absent one leaves the set unchanged.
            selectionState.value = if (checked) selection + conceptId else selection - conceptId
            visibleState.value = true
        }
        1 -> {
            // The button is enabled only while the Boolean in selectionState is false.
            IconButton(onClick = FlagToggleAction(visibleState = visibleState), enabled = !(selectionState.value as Boolean), content = ProfileLambdaCache.headerLambda)
        }
        2 -> {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                UppercaseSubheading(text = "Current password")
                // Shows the held String masked on a single line; each edit is passed to
                // SelectionStateLambda together with both holders.
                TextField(value = selectionState.value as String, onValueChange = SelectionStateLambda(selectionState = selectionState, visibleState = visibleState), modifier = Modifier.fillMaxWidth(), visualTransformation = PasswordVisualTransformation(), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password), singleLine = true, colors = settingsTextFieldColors())
            }
        }
        else -> {
            // Covers every kind other than 0, 1 and 2.
            IconButton(onClick = AuthStateUpdater(visibleState = visibleState), enabled = !(selectionState.value as Boolean), content = SubscriptionComposables.periodInfoLambda)
        }
    }
}

/**
 * The security screen's current-password field (kind 2): the text in [password]; typing clears [pending], the
 * screen's last error.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun CurrentPasswordField(password: MutableState<String>, pending: MutableState<*>) =
    SettingsContent(2, password as MutableState<Any?>, pending as MutableState<Boolean>).invoke(null, null)
