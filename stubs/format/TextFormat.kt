// Stands in for format.TextFormat, R8's outlined string concatenation of two labels and two ints
// (first + a + second + b).
package format

object TextFormat {
    @JvmStatic fun join(first: String, second: String, a: Int, b: Int): String = "$first$a$second$b"
}
