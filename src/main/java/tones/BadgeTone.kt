package tones

/** The colour family a badge or status chip is drawn in. */
enum class BadgeTone { Neutral, Primary, Accent, Info, Success, Warning, Danger }
