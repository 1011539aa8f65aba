package app.audio.callback

/** The four-argument callback (a weak topic's practice callback, a lazy list's item content) under this package's name. */
typealias g_2 = ea.g_2
