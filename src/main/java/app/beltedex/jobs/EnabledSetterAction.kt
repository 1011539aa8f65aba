/*
 * Writes flag into outer.a, then runs outer.c as a callback if it is set.
 */
package app.beltedex.jobs

class EnabledSetterAction(
    private val outer: c.h_2,
    private val flag: Boolean,
) : () -> Unit {
    override fun invoke() {
        outer.a = flag
        val handler = outer.c
        (handler as (() -> Any?)?)?.invoke()
    }
}
