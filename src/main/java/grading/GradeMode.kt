package grading

/** The lesson's phase as the session card reads it (ShowSegment hands its LessonPhase in). */
typealias GradeMode = app.learn.LessonPhase
