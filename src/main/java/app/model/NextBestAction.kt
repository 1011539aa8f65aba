package app.model

/** The one step that the app ranks first for the learner: what, why, how long and of which kind. */
data class NextBestAction(
    val title: String,
    val subtitle: String = "",
    val minutes: Int = 0,
    val kind: String = "",
)
