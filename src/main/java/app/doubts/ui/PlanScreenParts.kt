package app.doubts.ui

import app.plan.ui.PlanComposables
import app.theme.BelteDexColors
import com.beltedex.shared.repository.GapInfo

/** The library search field's slots: its hint text and its search icon (LibraryComposables' holders). */
object DocumentComposables {
    @JvmField val label: (androidx.compose.runtime.Composer, Int) -> Any? = LibraryComposables.searchBarLambda
    @JvmField val placeholder: (androidx.compose.runtime.Composer, Int) -> Any? = LibraryComposables.searchDocumentsLambda
}

/** The plan screen's Retry button body, PlanComposables.retryButton. */
val PlanComposables.Companion.retryContent get() = PlanComposables.retryButton

/** The palette's error colour is its danger colour. */
val BelteDexColors.error: Long get() = danger

/** The gap card reads the topic, the questions it allows and those already asked. */
val GapInfo.topic: String get() = topicName
val GapInfo.total: Int get() = maxQuestions
val GapInfo.completed: Int get() = questionsAsked
