// Stand-in for R8's ta.m_2, the collector that kotlinx.coroutines' combine gives each of its flows: every value
// goes into the merged channel tagged with the flow's index, then the collector yields so the others run.
@file:Suppress("ClassName")

package ta

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class m_2(private val channel: SendChannel<Any?>, private val index: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        channel.send(IndexedValue(index, value))
        yield()
    }
}
