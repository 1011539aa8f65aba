// Stands in for kotlinx.coroutines' internal flow-operator collectors (R8's sa.u_2), which have no
// public form; only the library creates them, so nothing in the app reaches these members. It hands
// each value on to the downstream collector; mode is the operator's kind.
package sa

import kotlinx.coroutines.flow.FlowCollector

class u_2(@JvmField val collector: FlowCollector<Any?>, @JvmField val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = collector.emit(value)
}
