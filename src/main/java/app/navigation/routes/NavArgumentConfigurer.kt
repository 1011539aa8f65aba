package app.navigation.routes

import p6.h_2
import p6.r0_2

/**
 * Sets the type of a navigation argument, chosen by index; some arguments also get an
 * empty string as default value.
 */
internal class NavArgumentConfigurer(private val argIndex: Int) : (h_2) -> Unit {
    override fun invoke(builder: h_2) {
        // Indexes not listed fall to else, which behaves like the 1, 3, 4 group: type r0_2.i with
        // an empty-string default.
        when (argIndex) {
            0, 2, 5, 9, 10, 11, 12, 15, 16, 17, 18, 20, 27 -> {
                builder.a.c = r0_2.a
            }
            1, 3, 4, 6, 7, 8, 21, 22, 23 -> {
                builder.a.c = r0_2.i
                builder.a("")
            }
            13, 14, 19, 25, 26, 28 -> {
                builder.a.c = r0_2.i
            }
            24 -> {
                builder.a.c = r0_2.e
            }
            else -> {
                builder.a.c = r0_2.i
                builder.a("")
            }
        }
    }
}
