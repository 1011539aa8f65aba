package app.navigation.routes

import app.learn.MasteryProgress
import com.beltedex.shared.model.Segment

/** The session score as the summary shows it: answers right of answers given. */
val MasteryProgress.correct: Int get() = totalCorrect
val MasteryProgress.total: Int get() = totalAttempted

/** The segment's place counted from one. */
val Segment.number: Int get() = segmentIndex + 1
