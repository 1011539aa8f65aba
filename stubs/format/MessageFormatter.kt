// Stands in for format.MessageFormatter, an R8 string-concatenation outline under a readable name:
// join(prefix, id, suffix) gives prefix + id + suffix; format (as app.messages.MessageFormatter) is the same.
package format

object MessageFormatter {
    @JvmStatic
    fun join(prefix: String, id: Int, suffix: String): String = prefix + id + suffix

    @JvmStatic
    fun format(prefix: String, id: Int, suffix: String): String = join(prefix, id, suffix)
}
