package app.ui.compose

/**
 * The competitions screen's two other fixed slots, as NavButtonSingletons (the screen's holders, beside
 * NavButtonContent's "Compete" title and back icon) holds them: the retry button's label and the empty
 * list's card. They are the bodies that CompetitionsScreen draws through CompetitionsSingletons.
 */
object PlaceholderContent {
    @JvmField val retryButton: Any = CompetitionsSingletons.retryLabel
    @JvmField val card: Any = CompetitionsSingletons.emptyState
}
