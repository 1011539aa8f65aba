package app.navigation.routes

import android.net.Uri
import androidx.navigation.NavController

/**
 * A three-argument navigation callback, built with [index] 2 for the ask-question screen's
 * onReadyToLaunch: opens the started session's lesson for (sessionId, conceptName, goalId), in
 * the route form the other session starters use.
 */
class NavControllerRouteHandler(
    val navController: NavController,
    val index: Int,
) : ea.g_2, (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val sessionId = p1 as String
        val conceptName = p2 as String
        val goalId = p3 as Int
        navController.navigate("session/$goalId/$sessionId?conceptName=${Uri.encode(conceptName)}&subject=&conceptUuid=")
        return Unit
    }

    override fun a(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return invoke(p1, p2, p3)
    }
}
