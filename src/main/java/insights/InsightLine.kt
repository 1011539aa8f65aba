package insights

/** One line of a learner's insights: a title and its detail. */
data class InsightLine(val title: String, val detail: String)
