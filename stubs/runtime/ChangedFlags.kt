// Stands in for runtime.updateChangedFlags, the top-level form of androidx.compose.runtime's
// updateChangedFlags (internal in Kotlin) that the Kotlin callers import; hands on to w0.r_2.
package runtime

fun updateChangedFlags(flags: Int): Int = w0.r_2.updateChangedFlags(flags)
