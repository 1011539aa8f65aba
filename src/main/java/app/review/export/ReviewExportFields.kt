package app.review.export

import com.beltedex.shared.model.SessionCheckItem
import com.beltedex.shared.model.SessionReviewMeta
import com.beltedex.shared.model.SessionReviewNote
import com.beltedex.shared.model.SessionReviewNoteLine
import com.beltedex.shared.model.SessionReviewPayload
import com.beltedex.shared.model.SessionReviewQuestion
import com.beltedex.shared.model.SessionReviewStats

// The review's fields under the names that the PDF export reads them by.

internal val SessionReviewPayload.meta: SessionReviewMeta get() = session
internal val SessionReviewPayload.checkItems: List<SessionCheckItem> get() = checks
internal val SessionReviewPayload.savedNotes: List<SessionReviewNote> get() = notes

internal val SessionReviewMeta.lessonName: String get() = conceptName

internal val SessionReviewStats.total: Int get() = checksTotal
internal val SessionReviewStats.correct: Int get() = checksCorrect
internal val SessionReviewStats.accuracyPercent: Float get() = accuracyPct

/** A check-in as a question row: its number, what was asked (its context) and what the learner was told. */
internal val SessionCheckItem.id: Int get() = seq
internal val SessionCheckItem.question: String get() = context
internal val SessionCheckItem.selectedAnswer: String get() = feedback

/** A check-in row records no correct answer. */
internal val SessionCheckItem.correctAnswer: String? get() = null

internal val SessionReviewQuestion.question: String? get() = prompt
internal val SessionReviewQuestion.selectedAnswer: String? get() = feedback

internal val SessionReviewNote.title: String? get() = mcName
internal val SessionReviewNoteLine.kind: String get() = cls
