package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The auth forms' link and button texts (AuthScreenSlots, OtpSlots), in the order that the forms show
 * them: the sign-in form's Google button and its two links, the sign-up and reset forms' way back to
 * sign-in, and the verify step's "Resend code".
 */
object AuthLinkTexts {
    @JvmField val FIRST_LINK_TEXT: @Composable RowScope.() -> Unit = { Text("Continue with Google") }
    @JvmField val SECOND_LINK_TEXT: @Composable RowScope.() -> Unit = { Text("Forgot password?") }
    @JvmField val THIRD_LINK_TEXT: @Composable RowScope.() -> Unit = { Text("New here? Create an account") }
    @JvmField val FOURTH_LINK_TEXT: @Composable RowScope.() -> Unit = { Text("Back to sign in") }
    @JvmField val FIFTH_LINK_TEXT: @Composable RowScope.() -> Unit = { Text("Back to sign in") }
    @JvmField val SIXTH_LINK_TEXT: @Composable RowScope.() -> Unit = { Text("Resend code") }
}
