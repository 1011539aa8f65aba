package app.habits

/** The store of the learner's study habits; PerformanceLogger times the work done for it. */
class HabitsRepository
