package app.results

/**
 * The results list's item and button contents (ResultsItemContent.kt, ResultsItemsContent.kt)
 * under the names that the lambda tables (BackButtonLambdas, PreviewLambdas) read, in the list's
 * order: the top spacer, the loading placeholder, the three loading rows, the subject heading, the
 * bottom spacer; and the Retry and Fix labels.
 */
object SettingsActions {
    @JvmField val emptyItem = TopSpacer
    @JvmField val loadingItem = ResultsItemContent
    @JvmField val subjectLabel = BySubjectHeader
    @JvmField val spacerItem = BottomSpacer
    @JvmField val retryButton = RetryButtonContent
    @JvmField val fixButton = FixButtonContent
}

/** The three loading rows of the results list (ResultsItemsContent) as one shared instance. */
@Suppress("UNCHECKED_CAST")
object AssessmentComposables : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? =
        ((ResultsItemsContent as Any) as Function4<Any?, Any?, Any?, Any?, Any?>)(scope, index, composer, changed)
}
