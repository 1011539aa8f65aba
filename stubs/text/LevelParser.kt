// Stands in for text.LevelParser, a readable name of kotlin.text's StringsKt (startsWith; parseLevelId is
// toIntOrNull, as app.progress.LevelParser); hands on to it.
package text

object LevelParser {
    @JvmStatic fun startsWith(value: String, prefix: String, ignoreCase: Boolean): Boolean = value.startsWith(prefix, ignoreCase)
    @JvmStatic fun parseLevelId(value: String): Int? = value.toIntOrNull()
}
