package app.results

import com.beltedex.shared.model.ScoreProjection

/** The low end of the projection's confidence interval. */
val ScoreProjection.low: Float get() = ciLow

/** The high end of the projection's confidence interval. */
val ScoreProjection.high: Float get() = ciHigh
