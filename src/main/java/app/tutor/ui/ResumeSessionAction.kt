package app.tutor.ui

import androidx.compose.runtime.State

/**
 * The "Resume session" click of the welcome-back prompt: the session is resumed by its id through the caller's
 * latest onResume (the prompt's rememberUpdatedState), then the prompt is dismissed, told the session id and
 * whether it had a concept.
 */
class ResumeSessionAction(
    val hasConcept: Boolean,
    val onDismiss: Function2<Any?, Any?, Any?>,
    val sessionId: String,
    val onResume: State<*>,
) : ea.a_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        (onResume.value as (String) -> Any?).invoke(sessionId)
        return onDismiss.invoke(sessionId, hasConcept)
    }
}
