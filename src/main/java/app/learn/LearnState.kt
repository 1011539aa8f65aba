package app.learn

/** The learner's grade band as the session's level picker lists it, youngest first (K–2 … 11–12). */
enum class LearnState { K_2, G3_5, G6_8, G9_10, G11_12 }
