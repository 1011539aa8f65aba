package app.tutor.ui

import com.beltedex.shared.model.Concept

/** A label's text size (Small 13 sp, Medium 14, Large 15): the button sizes under the name the label rows use. */
typealias LabelSize = ButtonSize

/** The concept's mastery, 0 to 1, as the concept rows read it. */
val Concept.mastery: Float get() = masteryLevel
