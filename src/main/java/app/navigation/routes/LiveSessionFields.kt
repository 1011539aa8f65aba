package app.navigation.routes

import app.learn.MasteryProgress

/** The session score as the summary shows it: answers right of answers given. */
val MasteryProgress.correct: Int get() = totalCorrect
val MasteryProgress.total: Int get() = totalAttempted
