// Stands in for q.b_2, an R8 name of a material3 internal labelled-slot composable (a is its instance, c draws the
// label with its content and click); it has no public form and only the library reaches it, so c does nothing.
package q

object b_2 {
    @JvmField val a: b_2 = this

    @Suppress("UNUSED_PARAMETER")
    fun c(label: String, enabled: Boolean, target: c_2, content: Function3<*, *, *, *>, onClick: Function0<*>,
          composer: w0.q_2, flags: Int) = Unit
}
