// Stands in for strings.StringUtils, an R8 outline of kotlin.text's CharSequence checks under a readable name.
package strings

object StringUtils {
    /** kotlin's isEmpty(): no characters at all (a blank string is not empty). */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.length == 0
}
