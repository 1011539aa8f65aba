package com.beltedex.shared.repository

/** What the practice screen offers for a goal (BelteDexRepo.fetchPracticeOverview). */
data class PracticeOverview(
    val title: String,
    val subjects: List<String>,
    val topics: List<String>,
    val recentTopics: List<String>,
)
