/*
 * Navigates for a callback with four untyped arguments, cast according to routeIndex: 0 and 1 open
 * mastery practice from a concept id, two ints and an encoded name, and any other index opens a
 * session.
 */
package app.navigation.routes

import android.net.Uri
import androidx.navigation.NavController
class RouteBuilder(
    private val navigator: NavController,
    private val routeIndex: Int,
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (routeIndex) {
            0 -> navigator.navigate("mastery_practice/${p1 as String}/${p2 as Int}/${p3 as Int}?conceptName=${Uri.encode(p4 as String)}")
            1 -> navigator.navigate("mastery_practice/${p1 as String}/${p2 as Int}/${p3 as Int}?conceptName=${Uri.encode(p4 as String)}")
            else -> {
                // Here the arguments are session id, generation, concept uuid and name, and a
                // wrong type throws ClassCastException; a non-blank session id is recorded in
                // openedSessionIds before navigating.
                val sessionId = p1 as String
                val conceptUuid = p3 as String?
                val conceptName = p4 as String?
                if (!sessionId.isBlank()) openedSessionIds.add(sessionId)
                navigator.navigate("session/${p2 as Int}/${sessionId}?conceptName=${Uri.encode(conceptName ?: "")}&subject=&conceptUuid=${conceptUuid ?: ""}")
            }
        }
    }
}
