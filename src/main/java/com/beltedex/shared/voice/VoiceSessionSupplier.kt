package com.beltedex.shared.voice

import app.session.ui.playbackPositionMs

/** Reads the voice manager's playback position of the current turn (the segment card's clock). */
class VoiceSessionSupplier(private val manager: VoiceSessionManager) : () -> Long {
    override fun invoke(): Long = manager.playbackPositionMs()
}
