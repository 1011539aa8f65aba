package app.session.ui

/** A concept in the study-plan browser: its id, name, subject and whether it is completed. */
data class SubjectTopicBrowserConcept(val id: Int, val name: String, val subject: String = "", val completed: Boolean = false)

/** A subject in the study-plan browser with the concepts under it. */
data class SubjectTopicBrowserSubject(val id: Int, val name: String, val concepts: List<SubjectTopicBrowserConcept> = emptyList())

/** A practice item that the browser hands on when picked: the concept it practises. */
data class PracticeSelectionItem(val conceptId: Int, val title: String, val subject: String = "", val completed: Boolean = false)
