/*
 * Runs each incoming string, null included, through deriveSessionErrorCode before passing the
 * result on.
 */
package com.beltedex.shared.store

import kotlinx.coroutines.flow.FlowCollector

class ErrorCodeCollector(private val collector: FlowCollector<String?>) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        collector.emit(value.deriveSessionErrorCode())
    }
}
