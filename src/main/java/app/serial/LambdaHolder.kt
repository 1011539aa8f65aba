package app.serial

import androidx.navigation.NavOptionsBuilder
import app.navigation.routes.buildExitFn

/**
 * The navigation options of the calls that start over after the session changes: today after
 * signing in again (17) and login after signing out (16, 18) each become the only screen, the
 * whole stack up to "root" dropped (buildExitFn).
 */
class LambdaHolder(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) = buildExitFn(options)
}
