/*
 * Emits each view's ttsDuckGain, or 1f when the view or the value is null.
 */
package com.beltedex.shared.store

import com.beltedex.shared.voice.SessionView
import kotlinx.coroutines.flow.FlowCollector

class TtsDuckGainCollector<T>(private val downstream: FlowCollector<Float>) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) = downstream.emit((value as SessionView?)?.ttsDuckGain ?: 1f)
}
