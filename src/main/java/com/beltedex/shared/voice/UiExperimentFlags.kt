package com.beltedex.shared.voice

/** Whether the experiment puts the session in the player layout; false with no experiment. */
val UiExperiment?.isPlayerLayout: Boolean get() = isPlayerLayout(this)

/** Where micro-checks show ("inline", "sheet", "fullscreen"); "inline" unless the experiment names one. */
val UiExperiment?.mcSurface: String get() = this?.flags?.get("mc_surface") ?: "inline"

/** Whether the notes panel follows the lesson on its own. */
val UiExperiment?.notesAutoFollow: Boolean get() = this?.flags?.get("notes_auto_follow") == "true"
