// Stands in for app.ui.util.Preconditions, a readable copy of androidx.compose.foundation.layout's
// throwIllegalArgumentException outline: throws with the message.
package app.ui.util

object Preconditions {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
