/*
 * One question and answer pair, linked to a concept by id and name.
 */
package app.learn

data class ReviewCardData(
    val id: String,
    val conceptId: String,
    val conceptName: String,
    val question: String,
    val answer: String
)
