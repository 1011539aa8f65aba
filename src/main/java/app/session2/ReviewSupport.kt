package app.session2

import com.beltedex.shared.model.RecentSession
import com.beltedex.shared.model.Recommendation

/** A recent session is shown by its concept's name. */
val RecentSession.title: String get() = conceptName

/** A recommendation's category is its kind (practice, review, ...). */
val Recommendation.category: String get() = type
