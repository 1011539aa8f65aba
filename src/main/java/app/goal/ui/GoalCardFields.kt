package app.goal.ui

import com.beltedex.shared.model.RecentSession
import com.beltedex.shared.model.SubjectInfo

/** The session's concept, under the name the review cards read. */
internal val RecentSession.title: String get() = conceptName

/** Cards done and cards in all, under the names the subject cards read. */
internal val SubjectInfo.completed: Int get() = completedCount
internal val SubjectInfo.total: Int get() = cardCount
