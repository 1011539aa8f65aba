package app.learn

/** What a recommendation card offers; the card's call to action is worded by it. */
enum class CardKind { LEARN, PRACTICE, REVIEW, QUIZ, MOCK_EXAM, DIAGNOSTIC }

/** How strongly a card is recommended. */
enum class Priority { HIGH, MEDIUM, LOW }
