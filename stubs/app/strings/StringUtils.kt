// Stands in for app.strings.StringUtils, an R8 outline of kotlin.text's CharSequence checks under an app package:
// isBlank (null, empty or only whitespace).
package app.strings

object StringUtils {
    @JvmStatic fun isBlank(text: CharSequence?): Boolean = text == null || text.isBlank()
}
