package com.beltedex.shared.voice

import app.session.ui.playbackPositionMs

/**
 * Reads the voice manager's playback position of the current turn (the segment card's clock); given the [turnId] of the
 * turn on show, that turn's own, which the next turn's start and audio, arriving before its caption, leave as it was:
 * its playhead while its audio holds it, else where it was last read (0 before its audio).
 */
class VoiceSessionSupplier(private val manager: VoiceSessionManager, private val turnId: String? = null) : () -> Long {
    /** The form that the notebook page's full view makes (kind 4: the playback position). */
    constructor(manager: VoiceSessionManager, @Suppress("UNUSED_PARAMETER") kind: Int) : this(manager)

    private var held = 0L
    private var timing: TurnTimingMap? = null

    override fun invoke(): Long = when (turnId) {
        null -> manager.playbackPositionMs()
        manager.turnAudioAnchor.value?.first -> manager.playheadMs(System.currentTimeMillis()).also { held = it }
        else -> held
    }

    /** The turn's timing: [latest] while it is the turn's, else the last that was (the turn's caption keeps its pace). */
    fun timingOf(latest: TurnTimingMap?): TurnTimingMap? = if (latest?.turnId == turnId) latest.also { timing = it } else timing ?: latest
}
