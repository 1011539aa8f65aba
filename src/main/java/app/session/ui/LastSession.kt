package app.session.ui

import app.navigation.routes.NavigationState

/**
 * Value equality over all five fields. hashCode mixes the same fields with factor 31, nulls
 * counting as 0, so equal instances hash alike.
 */
class LastSession(
	val goalId: Int,
	val timestamp: Long,
	val conceptId: String,
	val conceptName: String?,
	val sessionId: String?,
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is LastSession) {
			return false
		}
		if (conceptId != other.conceptId) {
			return false
		}
		if (goalId != other.goalId) {
			return false
		}
		if (conceptName != other.conceptName) {
			return false
		}
		if (sessionId != other.sessionId) {
			return false
		}
		return timestamp == other.timestamp
	}

	override fun hashCode(): Int {
		val i = conceptId.hashCode() * 31
		val c = (goalId.hashCode() + i) * 31
		val f = ((conceptName?.hashCode() ?: 0) + c) * 31
		val f1 = ((sessionId?.hashCode() ?: 0) + f) * 31
		return timestamp.hashCode() + f1
	}

	override fun toString(): String {
		val builder =
			StringBuilder("LastSession(conceptId=")
				.append(conceptId)
				.append(", goalId=")
				.append(goalId)
				.append(", conceptName=")
		builder.append(conceptName).append(", sessionId=").append(sessionId).append(", ts=")
		// The timestamp is printed under the label "ts".
		return builder.append(timestamp).append(")").toString()
	}

	companion object {
		/** Whether a notification's action path (or a URL's path) is the route itself or a page under it. */
		fun matchesRoute(path: String, route: String): Boolean {
			val p = if ("://" in path) "/" + path.substringAfter("://").substringAfter('/', "") else path
			return p == route || p.startsWith("$route/") || p.startsWith("$route?")
		}

		/** The goal whose concepts open when no tutor launch is pending: the app's current goal. */
		val lastConceptId: Int get() = NavigationState.currentGoalId
	}
}
