package app.navigation.routes

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Sets the type of a navigation argument, chosen by index; some arguments also get an
 * empty string as default value.
 */
internal class NavArgumentConfigurer(private val argIndex: Int) : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        // Indexes not listed fall to else, which behaves like the 1, 3, 4 group: type StringType with
        // an empty-string default.
        when (argIndex) {
            0, 2, 5, 9, 10, 11, 12, 15, 16, 17, 18, 20, 27 -> {
                builder.type = NavType.IntType
            }
            1, 3, 4, 6, 7, 8, 21, 22, 23 -> {
                builder.type = NavType.StringType
                builder.defaultValue = ""
            }
            13, 14, 19, 25, 26, 28 -> {
                builder.type = NavType.StringType
            }
            24 -> {
                builder.type = NavType.FloatType
            }
            else -> {
                builder.type = NavType.StringType
                builder.defaultValue = ""
            }
        }
    }
}
