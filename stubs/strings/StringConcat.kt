// Stands in for strings.StringConcat, R8's outlined string concatenation (StringBuilder.append(int).append(String)).
package strings

object StringConcat {
    @JvmStatic fun concat(value: Int, suffix: String): String = "$value$suffix"
}
