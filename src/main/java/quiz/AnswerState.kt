package quiz

/** A quiz option's state: not answered, picked and correct, picked and wrong, or the right answer revealed. */
enum class AnswerState { UNANSWERED, CORRECT, INCORRECT, REVEALED }
