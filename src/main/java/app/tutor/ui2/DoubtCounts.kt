package app.tutor.ui2

import com.beltedex.shared.model.Doubt

/** The doubt's upvote count, which the doubt list reads as its count and its upvote toggle raises and lowers. */
val Doubt.readCount: Int get() = upvotes
