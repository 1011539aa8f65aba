/*
 * Merges several flows into one stream of combined arrays. One child coroutine per flow sends
 * index-tagged values into a shared channel, while the calling coroutine keeps each index's latest
 * value and calls the combiner. Values already buffered are folded in together, so a burst gives
 * one combiner call per generation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation.routes

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.UNINITIALIZED
import kotlinx.coroutines.launch

/**
 * Returns at once for an empty array. Otherwise it returns after every collector finishes and the
 * channel is drained.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T : Any, R> CoroutineScope.combineChannels(
  flows: Array<out Flow<T>>,
  nextSizeHint: () -> Array<T?>?,
  collector: FlowCollector<R>,
  combiner: suspend FlowCollector<R>.(Array<T>) -> Unit,
) {
  if (flows.isEmpty()) {
    return
  }

  val size = flows.size
  val lastValues = arrayOfNulls<Any>(size)
  lastValues.fill(UNINITIALIZED)

  val inputChannel = Channel<IndexedValue<Any?>>(size)
  val remainingOutputsToAwait = AtomicInteger(size)

  repeat(size) { idx ->
    launch {
      try {
        flows[idx].collect { value ->
          inputChannel.send(IndexedValue(idx, value))
        }
      } finally {
        // The last collector to finish closes the channel, which ends the receiving loop
        if (remainingOutputsToAwait.decrementAndGet() == 0) {
          inputChannel.close()
        }
      }
    }
  }

  // Track which indices have been updated by tracking the generation
  val lastUpdateId = ByteArray(size)
  var updateId = 1
  var remainingIndicesToUpdate = size

  receivingLoop@ while (true) {
    var msg = inputChannel.receiveCatching().getOrNull() ?: break
    // Drain already buffered values until an index repeats within the current generation
    inner@ while (true) {
      val index = msg.index
      if (lastValues[index] === UNINITIALIZED) {
        remainingIndicesToUpdate--
      }
      lastValues[index] = msg.value
      // With two flows and buffered (0,a),(0,c), value a marks index 0 and c overwrites it in the
      // same generation. The drain then stops with c stored.
      if (lastUpdateId[index] == updateId.toByte()) {
        break
      }
      lastUpdateId[index] = updateId.toByte()
      msg = inputChannel.tryReceive().getOrNull() ?: break
      continue@inner
    }

    // The combiner runs only once every index holds a value.
    if (remainingIndicesToUpdate == 0) {
      // A null hint passes the live lastValues array, which later messages overwrite. A non-null
      // array needs at least size slots or copyInto throws.
      val next = nextSizeHint.invoke()
      if (next == null) {
        collector.combiner(lastValues as Array<T>)
      } else {
        (lastValues as Array<T?>).copyInto(next)
        collector.combiner(next as Array<T>)
      }
    }

    updateId++
  }
}
