// Stands in for format.StringFormat, an R8 string-concatenation outline under a readable name:
// withSuffix(value, suffix) gives the number followed by its unit ("12" and "m" give "12m").
package format

object StringFormat {
    @JvmStatic
    fun withSuffix(value: Int, suffix: String): String = "$value$suffix"
}
