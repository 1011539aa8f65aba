package com.beltedex.shared.voice

import com.beltedex.shared.util.Log
import com.beltedex.shared.util.currentTimeMillis
import kotlin.concurrent.Volatile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * UI telemetry batcher. Best-effort.
 *
 * Batches events and flushes them over the transport as a single `client.ui_event`
 * on a timer tick or when the pending count reaches `maxBatch`. If the transport
 * is down at flush time, the drained events are lost.
 */
class UiTelemetry(
    scope: CoroutineScope,
    /** True when the transport is currently open; a flush while closed drops the drained events. */
    private val isConnected: () -> Boolean,
    /** Send a batched `client.ui_event` payload over the transport. */
    private val send: (payload: String) -> Unit,
    /** Clock injection, used for `t_ms` deltas from the moment this batcher was created. */
    private val nowMs: () -> Long = { currentTimeMillis() },
    /** Timer interval in ms. */
    private val flushIntervalMs: Long = 10_000L,
    /** Flush when this many events are pending. */
    private val maxBatch: Int = 20,
) {
    // Bounded queue; when full, the oldest event is dropped.
    private val queue = Channel<JsonObject>(
        capacity = 256,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    private val epochMs: Long = nowMs()
    // The timer waits one interval before its first flush. Cancellation ends the loop at delay().
    private val timerJob: Job = scope.launch {
        while (isActive) {
            delay(flushIntervalMs)
            flushNow()
        }
    }

    /** Events recorded since the last flush. */
    @Volatile
    private var pendingCount: Int = 0

    /**
     * Build a UiEvent JSON object from [name] + [payload]. `t_ms` is relative to
     * the time this batcher was created. Null payload values are skipped.
     */
    private fun eventJson(name: String, payload: Map<String, Any?>): JsonObject {
        return buildJsonObject {
            put("name", name)
            put("t_ms", nowMs() - epochMs)
            put("payload", buildJsonObject {
                for ((k, v) in payload) {
                    if (v == null) continue
                    // Numbers and booleans stay JSON primitives. Anything else is sent as its
                    // toString(), for example an enum's name.
                    when (v) {
                        is Boolean -> put(k, v)
                        is Int -> put(k, v)
                        is Long -> put(k, v)
                        is Float -> put(k, v)
                        is Double -> put(k, v)
                        else -> put(k, v.toString()) // String + generic toString()
                    }
                }
            })
        }
    }

    /** Drain queue, build a `client.ui_event` payload, send. No-op if
     * the queue is empty or transport is closed. */
    fun flushNow() {
        try {
            val drained = mutableListOf<JsonObject>()
            while (true) {
                // tryReceive never suspends, so draining stops as soon as the queue is empty.
                val e = queue.tryReceive().getOrNull() ?: break
                drained.add(e)
            }
            // The count resets even when the drained events are dropped below.
            pendingCount = 0
            // Events are drained before the connectivity check, so a flush while closed discards
            // them.
            if (drained.isEmpty() || !isConnected()) return
            val payload = buildJsonObject {
                put("type", "client.ui_event")
                put("events", buildJsonArray { for (e in drained) add(e) })
            }
            send(payload.toString())
        } catch (t: Throwable) {
            Log.w("UiTelemetry", "flush failed: ${t.message}")
        }
    }

    /** Append one event to the current batch. Flushes when the pending
     * count reaches `maxBatch`. Blank names are ignored. Never throws. */
    fun record(name: String, payload: Map<String, Any?> = emptyMap()) {
        try {
            if (name.isBlank()) return
            // With DROP_OLDEST, trySend never fails. When 256 events are queued, the oldest is
            // evicted, yet pendingCount still grows.
            queue.trySend(eventJson(name, payload))
            pendingCount++
            if (pendingCount >= maxBatch) flushNow()
        } catch (t: Throwable) {
            Log.w("UiTelemetry", "record($name) failed: ${t.message}")
        }
    }

    /** Cancel the background flush timer. */
    fun stop() {
        // Only the timer stops. Queued events stay until flushNow() is called.
        timerJob.cancel(null)
    }
}
