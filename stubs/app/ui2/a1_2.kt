// Stands in for app.ui2.a1_2, R8's name for androidx.compose.foundation.text.KeyboardActions in its $default
// constructor form as the screen sections call it: a1_2(onDone, onSend, defaults) gives KeyboardActions whose Send key
// runs onSend (and Done onDone).
@file:Suppress("FunctionName")

package app.ui2

import androidx.compose.foundation.text.KeyboardActions

@Suppress("UNUSED_PARAMETER")
fun a1_2(onDone: ((Any?) -> Unit)?, onSend: ((Any?) -> Unit)?, defaults: Int): KeyboardActions =
    KeyboardActions(onDone = onDone?.let { f -> { f(this) } }, onSend = onSend?.let { f -> { f(this) } })
