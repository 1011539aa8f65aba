// Stands in for app.messages.MessageFormatter, an R8 string-concatenation outline under a readable name:
// format(prefix, value, suffix) gives prefix + value + suffix.
package app.messages

object MessageFormatter {
    @JvmStatic
    fun format(prefix: String, value: Int, suffix: String): String = prefix + value + suffix
}
