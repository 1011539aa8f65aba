package app.learn

/** The look the app takes for a learner's category (see LearnerProfile.category). */
enum class MoodStyle { PLAYFUL, FOCUSED, EXAM_GRADE }

typealias GradeRange = learn.GradeRange
