package app.progress

/** A dot on the spectrum visualization with its (x, y) position. */
data class SpectrumDot(
    val name: String,
    val theta: Double?,
    val band: LessonTextStyle,
    val nObs: Int,
    val x: Float,
    val y: Float,
    val sizeDp: Float,
)
