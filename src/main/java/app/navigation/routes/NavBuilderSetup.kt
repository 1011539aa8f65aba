package app.navigation.routes

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder

/** The argument setups of the full graph, NavArgumentSetup(i), are NavArgumentConfigurer's. */
internal typealias NavArgumentSetup = NavArgumentConfigurer

/**
 * Builder block of the full graph, chosen by kind: 0 sets up the optional "subject" query
 * argument (a NavArgumentBuilder); 21 is the navigate options of the finished assessment, which
 * drop the taking screen from the stack (a NavOptionsBuilder).
 */
class NavBuilderSetup(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(builder: Any?) {
        when (kind) {
            0 -> emptyStringArgument(builder as NavArgumentBuilder)
            else -> (builder as NavOptionsBuilder).popUpTo("assessment_taking/{assessmentId}") { inclusive = true }
        }
    }
}
