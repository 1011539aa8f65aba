package app.profile

/** The learner card that the progress overlay shows over its dimmed screen: the learner's name and a summary line. */
class ProgressProfileCard(val name: String, val summary: String)
