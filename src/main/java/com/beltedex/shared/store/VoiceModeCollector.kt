/*
 * Emits each view's voiceMode string and falls back to "controlled" when the view or the mode is
 * null.
 */
package com.beltedex.shared.store

import com.beltedex.shared.voice.SessionView
import kotlinx.coroutines.flow.FlowCollector

class VoiceModeCollector<T>(private val downstream: FlowCollector<String>) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) = downstream.emit((value as SessionView?)?.voiceMode ?: "controlled")
}
