// Stand-in for R8's u.b_2: the library's precondition throw helpers (InlineClassHelper), merged by R8.
@file:Suppress("ClassName")

package u

object b_2 {
    @JvmStatic fun a(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun c(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun d(message: String): Nothing = throw IllegalStateException(message)
}
