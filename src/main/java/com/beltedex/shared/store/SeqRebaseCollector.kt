/*
 * Calls the store's onMcSeqRebase once for each emitted number and ignores the number itself.
 */
package com.beltedex.shared.store

import kotlinx.coroutines.flow.FlowCollector

internal class SeqRebaseCollector(private val store: SessionStore) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        store.onMcSeqRebase()
    }
}
