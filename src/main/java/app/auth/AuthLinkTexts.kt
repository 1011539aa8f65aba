package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.session.ui.runComposable

/**
 * The auth forms' link and button texts (AuthScreenSlots, OtpSlots), in the order that the forms show
 * them: the sign-in form's Google button and its two links, the sign-up and reset forms' way back to
 * sign-in, and the verify step's "Resend code". Each is a button's content in compiled form (row scope,
 * composer, changed flags), which the slots' composable lambdas call.
 */
object AuthLinkTexts {
    private fun linkText(text: String): (RowScope, Composer, Int) -> Unit = { _, composer, changed ->
        runComposable(composer, changed) { Text(text) }
    }

    @JvmField val FIRST_LINK_TEXT = linkText("Continue with Google")
    @JvmField val SECOND_LINK_TEXT = linkText("Forgot password?")
    @JvmField val THIRD_LINK_TEXT = linkText("New here? Create an account")
    @JvmField val FOURTH_LINK_TEXT = linkText("Back to sign in")
    @JvmField val FIFTH_LINK_TEXT = linkText("Back to sign in")
    @JvmField val SIXTH_LINK_TEXT = linkText("Resend code")
}
