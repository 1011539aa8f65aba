/*
 * Exposes a string flow as derived session error codes. Each collect wraps the caller's collector
 * in ErrorCodeCollector.
 */
package com.beltedex.shared.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ErrorCodeFlow(private val source: Flow<String?>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(ErrorCodeCollector(collector))
    }
}
