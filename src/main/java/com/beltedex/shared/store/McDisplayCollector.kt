/*
 * Reports each display to the mc funnel: the check's id and type, null without a display, and
 * whether a verdict is pending.
 */
package com.beltedex.shared.store

import kotlinx.coroutines.flow.FlowCollector

internal class McDisplayCollector(
    private val store: SessionStore,
) : FlowCollector<McDisplay?> {
    override suspend fun emit(value: McDisplay?) {
        store.mcFunnel.onDisplay(
            value?.check?.checkId, value?.check?.checkType,
            value?.pendingVerdict != null
        )
    }
}
