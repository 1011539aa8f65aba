package app.quiz

/** How a practice round runs: a plain round, or a boss round that ends its set. */
enum class QuizMode { PRACTICE, BOSS }

/** The practice round's mode under the name its feedback uses. */
typealias PracticeMode = QuizMode

/** How an answer option shows: untouched, picked, or marked right or wrong after grading. */
enum class OptionStatus { NONE, SELECTED, CORRECT, INCORRECT }
