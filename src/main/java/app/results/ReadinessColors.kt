package app.results

import app.theme.AppColors

/** The ring's percentage label: the primary text colour, as the packed Long that the compiled Text takes. */
val AppColors.progressLabel: Long get() = textPrimary.value.toLong()

/** A playback speed other than 1x: the accent colour, as a packed Long. */
val AppColors.speedLabel: Long get() = accent.value.toLong()
