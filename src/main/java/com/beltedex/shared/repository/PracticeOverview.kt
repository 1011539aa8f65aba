package com.beltedex.shared.repository

/** What the practice screen offers for a goal (BelteDexRepo.fetchPracticeOverview). */
data class PracticeOverview(
    val title: String,
    val subjects: List<String>,
    val topics: List<String>,
    val recentTopics: List<String>,
    /** The topics of each subject, for the subject chips; empty where there are no subjects. */
    val topicsBySubject: Map<String, List<String>> = emptyMap(),
)
