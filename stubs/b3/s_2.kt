// Stands in for b3.s_2, R8's name for androidx.compose.ui.text.input.PasswordVisualTransformation: made with its default
// mask character; the object is the real transformation.
package b3

import androidx.compose.ui.text.input.PasswordVisualTransformation

object s_2 {
    @JvmStatic fun of(): PasswordVisualTransformation = PasswordVisualTransformation()
}
