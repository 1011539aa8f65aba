package app.navigation.routes

import com.beltedex.shared.model.TutorAction

/** Route strings put together from their parts (TutorRoutes' ask_tutor route). */
object RouteStrings {
    @JvmStatic
    fun concat(vararg parts: String): String = parts.joinToString("")
}

/** The tutor action's prerequisite concept (prerequisite_concept_id), by the name the navigation reads. */
val TutorAction.prerequisiteId: String? get() = prerequisiteConceptId
