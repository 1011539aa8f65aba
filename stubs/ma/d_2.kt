// Stands in for ma.d_2, kotlin.text's hex-format table under R8's name (the stdlib keeps it private):
// a holds, for each byte value, its two lower-case hex digits packed as (high digit shl 8) or low digit.
package ma

object d_2 {
    @JvmField
    val a: IntArray = IntArray(256) { ("0123456789abcdef"[it shr 4].code shl 8) or "0123456789abcdef"[it and 15].code }
}
