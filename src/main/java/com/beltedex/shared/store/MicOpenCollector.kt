/*
 * Emits each view's micOpen flag, defaulting to false when the view or the flag is null.
 */
package com.beltedex.shared.store

import com.beltedex.shared.voice.SessionView
import kotlinx.coroutines.flow.FlowCollector

class MicOpenCollector<T>(private val downstream: FlowCollector<Boolean>) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) = downstream.emit((value as SessionView?)?.micOpen ?: false)
}
