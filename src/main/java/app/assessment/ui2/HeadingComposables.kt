package app.assessment.ui2

/** The mock-exam screen's top-bar slots under the names ComposeContentLambda reads: HeadingTypography's holders. */
object HeadingComposables {
    @JvmField val title = HeadingTypography.headingLargeStyle
    @JvmField val navigationIcon = HeadingTypography.headingMediumStyle
}
