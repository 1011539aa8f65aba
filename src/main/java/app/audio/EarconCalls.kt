package app.audio

/** Plays the earcon [name] (queued on Earcons' player thread; dropped while earcons are off), then runs [complete]. */
fun playEarcon(name: String, complete: () -> Unit) = Earcons.enqueue(name, complete)
