// Stand-in for R8's w.a_2 = androidx.compose.ui.internal InlineClassHelperKt (its throw helper).
@file:Suppress("ClassName")

package w

object a_2 {
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
