// Stands in for na.a_2, kotlin.time's Duration under R8's name: j and k are the Long forms (the value class's raw
// value) of Duration.INFINITE and Duration.NEG_INFINITE, a whole number of milliseconds m stored as (m shl 1) + 1
// with m at plus or minus Long.MAX_VALUE / 2.
package na

object a_2 {
    private const val MAX_MILLIS = Long.MAX_VALUE / 2

    /** Duration.INFINITE */
    @JvmField val j: Long = (MAX_MILLIS shl 1) + 1

    /** Duration.NEG_INFINITE */
    @JvmField val k: Long = (-MAX_MILLIS shl 1) + 1
}
