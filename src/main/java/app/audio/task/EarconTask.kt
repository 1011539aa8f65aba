package app.audio.task

import app.audio.Earcons
import app.audio.Note

/**
 * Plays one earcon on Earcons' executor (kind 6, the only kind queued): the tone of [name] is
 * synthesized from its notes the first time and kept in Earcons.cache, then played.
 */
class EarconTask(private val kind: Int, private val name: String, private val notes: () -> Any?) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        val cache = Earcons.cache as HashMap<String, ShortArray>
        val pcm = cache.getOrPut(name) { Earcons.synthesize(notes.invoke() as List<Note>) }
        Earcons.play(pcm)
    }
}
