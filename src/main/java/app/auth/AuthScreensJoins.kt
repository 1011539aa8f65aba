@file:[JvmName("AuthScreensKt") JvmMultifileClass]
package app.auth

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.session.ui.runComposable
import app.theme.ThemeColors

/** Read (and discarded) before each of AuthStateUpdater's mode and toggle updates. */
const val stateMarker: Int = 0

/**
 * The sign-in screen in the compiled form that its restart lambda (AuthBottomBarContent) replays: the same
 * parameters as [LoginScreens.loginScreen], which draws it.
 */
@Composable
fun LoginScreen(
    onLogin: (email: String, password: String) -> Unit,
    onRegister: (name: String, email: String, password: String, goal: String) -> Unit,
    onRequestReset: (email: String) -> Unit,
    loading: Boolean,
    error: String?,
    registered: Boolean,
    resetSent: Boolean,
    onGoogleSignIn: (idToken: String, name: String, email: String) -> Unit,
) = LoginScreens.loginScreen(onLogin, onRegister, onRequestReset, loading, error, registered, resetSent, onGoogleSignIn)

// KeyboardType's and ImeAction's values, each at the index of the Int that it stands for.
private val keyboardTypes = listOf(
    KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone,
    KeyboardType.Uri, KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal,
)
private val imeActions = listOf(
    ImeAction.None, ImeAction.Default, ImeAction.Go, ImeAction.Search, ImeAction.Send, ImeAction.Previous,
    ImeAction.Next, ImeAction.Done,
)

/**
 * The auth forms' text field (ResetPasswordCard's two password fields; AuthButtonContent replays it): [label]
 * above the [value], [icon] in front. [keyboardType] and [imeAction] are KeyboardType's and ImeAction's Int values;
 * a password field takes the password keyboard and hides its text unless [passwordVisible], with an eye button
 * when [onToggleVisible] is given. [onImeAction], when given, runs on the keyboard's action key. [isError] marks
 * the field. For callers that hand in their composer.
 */
fun AuthTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    icon: ImageVector,
    keyboardType: Int,
    imeAction: Int,
    isPassword: Boolean,
    passwordVisible: Boolean,
    onToggleVisible: (() -> Unit)?,
    onImeAction: (() -> Unit)?,
    isError: Boolean,
    composer: Composer,
    changed: Int,
    @Suppress("UNUSED_PARAMETER") changed1: Int,
) = runComposable(composer, changed) {
    val type = if (isPassword) KeyboardType.Password else keyboardTypes.getOrElse(keyboardType) { KeyboardType.Text }
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        leadingIcon = { Icon(icon, null) },
        trailingIcon = onToggleVisible?.let { toggle ->
            {
                IconButton(onClick = toggle) {
                    Icon(
                        if (passwordVisible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                        if (passwordVisible) "Hide password" else "Show password",
                    )
                }
            }
        },
        isError = isError,
        visualTransformation = if (isPassword && !passwordVisible) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = type, imeAction = imeActions.getOrElse(imeAction) { ImeAction.Default }),
        keyboardActions = if (onImeAction != null) KeyboardActions(onAny = { onImeAction() }) else KeyboardActions.Default,
        singleLine = true,
    )
}

/** The reset card's icon tint: the secondary text colour. */
internal fun iconTint(composer: Composer): Long = ThemeColors.iconTint(composer)

/** The toggle and mode updaters under the name that ResetPasswordCard calls them by. */
internal typealias AuthStateAction = AuthStateUpdater

/** ChatStateUpdater over a String field's state, as the reset card remembers its two password fields' updaters. */
@Suppress("UNCHECKED_CAST")
internal fun ChatStateUpdater(state: androidx.compose.runtime.MutableState<String>, kind: Int) =
    app.session.ui.ChatStateUpdater(state as androidx.compose.runtime.MutableState<Any?>, kind)
