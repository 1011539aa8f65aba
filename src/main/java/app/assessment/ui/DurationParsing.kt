package app.assessment.ui

/** A duration component's digits as a Long, as parseIsoDuration reads them: AssessmentScreens.parseLongSafe. */
internal fun parseLongSafe(text: String): Long = AssessmentScreens.parseLongSafe(text)
