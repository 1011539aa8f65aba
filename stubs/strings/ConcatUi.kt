// Stands in for strings.Concat, a readable name of the string-concatenation outline R8 made for a number followed by
// text.
package strings

object Concat {
    @JvmStatic fun of(value: Int, text: String): String = value.toString() + text
}
