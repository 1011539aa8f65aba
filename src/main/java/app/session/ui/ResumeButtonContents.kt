package app.session.ui

/**
 * The welcome-back prompt's two button labels, "Resume session" and "Start fresh": the session's
 * holders of them (FeelingLambdas), under the name that ResumePromptContent reads.
 */
object ResumeButtonContents {
    @JvmField val resumeButtonContent = FeelingLambdas.primaryContent
    @JvmField val openButtonContent = FeelingLambdas.secondaryContent
}
