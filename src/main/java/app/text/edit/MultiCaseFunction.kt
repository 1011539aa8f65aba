package app.text.edit

/** A callback told which session ended and why (SessionLifecycle.endSessionCallback). */
fun interface MultiCaseFunction {
    fun invoke(sessionId: String, reason: String)
}
