// Stands in for text.LevelParser, a readable name of kotlin.text's StringsKt (startsWith); hands on to it.
package text

object LevelParser {
    @JvmStatic fun startsWith(value: String, prefix: String, ignoreCase: Boolean): Boolean = value.startsWith(prefix, ignoreCase)
}
