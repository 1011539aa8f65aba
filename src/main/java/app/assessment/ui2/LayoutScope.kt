package app.assessment.ui2

/**
 * The quiz button bar's button contents (QuizContent): Previous, Submit (it asks for confirmation)
 * and Next, the assessment screen's holders (TypographyTokens).
 */
object LayoutScope {
    @JvmField val previousButtonContent = TypographyTokens.displaySmallStyle
    @JvmField val centerButtonContent = TypographyTokens.headlineLargeStyle
    @JvmField val nextButtonContent = TypographyTokens.headlineMediumStyle
}
