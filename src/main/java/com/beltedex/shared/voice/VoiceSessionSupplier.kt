package com.beltedex.shared.voice

import app.session.ui.playbackPositionMs

/** Reads the voice manager's playback position of the current turn (the segment card's clock). */
class VoiceSessionSupplier(private val manager: VoiceSessionManager) : () -> Long {
    /** The form that the notebook page's full view makes (kind 4: the playback position). */
    constructor(manager: VoiceSessionManager, @Suppress("UNUSED_PARAMETER") kind: Int) : this(manager)

    override fun invoke(): Long = manager.playbackPositionMs()
}
