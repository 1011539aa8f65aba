package com.beltedex.shared.repository

/** What the practice screen takes beside its subjects for a goal (BelteDexRepo.fetchPracticeOverview). */
data class PracticeOverview(
    val title: String,
    val topics: List<String>,
    val recentTopics: List<String>,
)
