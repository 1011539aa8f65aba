package app.learn

/** What a recommendation card does when it is opened (RouteIdCallbackFactory routes each kind). */
sealed class ActionPayload

/** Review the due cards; [conceptId] is the card's concept, when it has one. */
data class ReviewAction(val conceptId: String?) : ActionPayload()

/** Take a mock exam for [examId] (0 or less: the screen's own exam). */
data class ExitAction(val examId: Int) : ActionPayload()

/** Take the diagnostic for [examId] (0 or less: the screen's own exam). */
data class DiagnosticSource(val examId: Int) : ActionPayload()

/** A card that leads nowhere. */
data object NoAction : ActionPayload()
