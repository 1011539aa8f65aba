// Stands in for i1.o_2, one of R8's merged one-argument lambda classes: kind 1 is a switch's onCheckedChange that
// hands the new checked value on to the callback it wraps (the only kind that the app's files build).
package i1

class o_2(private val callback: (Any?) -> Any?, private val kind: Int) : ea.c_2 {
    override fun invoke(value: Any?): Any? = callback(value)
}
