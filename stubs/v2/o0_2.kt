// Stands in for v2.o0_2, R8's holder of TextRange's helpers on its packed form (start in the high 32 bits, end in the
// low): c = collapsed, e = end; v2.f0_2.b packs one.
@file:Suppress("ClassName")

package v2

object o0_2 {
    @JvmStatic fun c(packed: Long): Boolean = (packed ushr 32).toInt() == packed.toInt()
    @JvmStatic fun e(packed: Long): Int = packed.toInt()
}
