/*
 * Wraps a flow of non-null values so that every collect runs the source through a new
 * SessionViewCollector around the downstream collector.
 */
package com.beltedex.shared.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class SessionViewFlow<T : Any>(private val source: Flow<T>) : Flow<T> {
    public override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(SessionViewCollector(collector))
    }
}
