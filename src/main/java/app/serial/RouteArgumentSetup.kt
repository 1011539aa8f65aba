package app.serial

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.navigation.routes.emptyStringArgument

/**
 * Sets the type of one navigation argument of the full graph, chosen by index: 24 studentId, 26
 * goalId and 29 nodeId are path numbers, 28 conceptId a path string, 25 conceptUuid an optional
 * query string, 27 mode the query mode that falls back to "teach".
 */
class RouteArgumentSetup(private val argIndex: Int) : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        when (argIndex) {
            24, 26, 29 -> builder.type = NavType.IntType
            25 -> emptyStringArgument(builder)
            27 -> {
                builder.type = NavType.StringType
                builder.defaultValue = "teach"
            }
            else -> builder.type = NavType.StringType
        }
    }
}
