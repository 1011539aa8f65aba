// Stands in for app.ui2.b1_2, R8's copy of androidx.compose.foundation.text.KeyboardOptions' synthetic constructor as
// the password field calls it: (keyboardType, imeAction, defaults mask). The type is KeyboardType's own value (7 is
// Password); bit 3 of the mask leaves imeAction at its default, as the other bits leave the other options.
package app.ui2

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

object KeyboardOptionsFactory {
    @JvmStatic
    fun of(keyboardType: Int, imeAction: Int, mask: Int): KeyboardOptions {
        val type = when (keyboardType) {
            1 -> KeyboardType.Text
            2 -> KeyboardType.Ascii
            3 -> KeyboardType.Number
            4 -> KeyboardType.Phone
            5 -> KeyboardType.Uri
            6 -> KeyboardType.Email
            7 -> KeyboardType.Password
            8 -> KeyboardType.NumberPassword
            9 -> KeyboardType.Decimal
            else -> KeyboardType.Unspecified
        }
        val action = if (mask and 8 != 0) ImeAction.Unspecified else imeAction(imeAction)
        return KeyboardOptions(keyboardType = type, imeAction = action)
    }

    /** The ImeAction of its own int value (0 None, 1 Default, 2 Go … 7 Done), else Unspecified. */
    @JvmStatic
    fun imeAction(value: Int): ImeAction = when (value) {
        0 -> ImeAction.None
        1 -> ImeAction.Default
        2 -> ImeAction.Go
        3 -> ImeAction.Search
        4 -> ImeAction.Send
        5 -> ImeAction.Previous
        6 -> ImeAction.Next
        7 -> ImeAction.Done
        else -> ImeAction.Unspecified
    }
}
