package app.session.ui

/** The welcome-back prompt's two button labels: the session's own "Resume session" and "Start fresh" contents. */
object ResumeButtonContents {
    @JvmField val resumeButtonContent = ComposableSingletons.resumeSessionButton
    @JvmField val openButtonContent = ComposableSingletons.startFreshButton
}
