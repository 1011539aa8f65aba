package com.beltedex.shared.voice

import com.beltedex.shared.util.currentTimeMillis

/**
 * Micro-concept gate funnel signals: reveal, first interaction, submit and abandon.
 */
class McFunnelTracker(
    private val nowMs: () -> Long = { currentTimeMillis() },
    private val surface: () -> String = { "inline" },
    private val emit: (name: String, properties: Map<String, Any?>) -> Unit,
) {
    private var openId: String? = null
    private var revealAtMs: Long = 0L
    private var interacted: Boolean = false
    private var submitted: Boolean = false
    private var openType: String = ""

    /**
     * Call when a gate is shown; a different id closes the open one, a null id only clears it.
     */
    fun onDisplay(id: String?, type: String?, submittedFlag: Boolean = false) {
        // Re-showing the open prompt emits nothing. With nothing open, a null id also lands here
        // and does nothing.
        if (id == openId) {
            if (submittedFlag) {
                // The same prompt is shown again as already submitted.
                if (openId != null) {
                    // Marking it submitted blocks later interact and submit events and suppresses
                    // its abandon.
                    submitted = true
                }
            }
            return
        }

        // Close the previous prompt if it is still open.
        closeOpen("cleared")

        if (id == null) return

        openId = id
        openType = type ?: ""
        // Latency and dwell for this prompt are measured from here.
        revealAtMs = nowMs()
        interacted = false
        submitted = false
        emit(
            "mc_reveal",
            mapOf(
                "mc_id" to id,
                "mc_type" to openType,
                "surface" to surface(),
            ),
        )
    }

    /** Call on engagement with the gate; a null id means the open prompt. */
    fun onInteract(id: String? = null) {
        val currentId = openId ?: return
        if (id != null && id != currentId) return // Interaction with a prompt that is not the open one

        when {
            // At most one first-interaction event per prompt, and none once it is submitted.
            interacted || submitted -> return
            else -> {
                interacted = true
                emit(
                    "mc_first_interact", mapOf(
                        "mc_id" to currentId,
                        "latency_ms" to (nowMs() - revealAtMs),
                    )
                )
            }
        }
    }

    /**
     * Call when the answer for the open prompt is submitted.
     */
    fun onSubmitted(checkId: String) {
        val currentId = openId ?: return
        // If the ID doesn't match or this was already submitted, ignore.
        if (checkId != currentId || submitted) return

        // Ensure we emit an engage signal first if not already done.
        if (!interacted) {
            // Must run before submitted is set, because onInteract returns once submitted is true.
            // This way first_interact always precedes submit.
            onInteract(currentId)
        }

        submitted = true
        emit(
            "mc_submit",
            mapOf(
                "mc_id" to currentId,
                "latency_ms_from_reveal" to (nowMs() - revealAtMs),
            )
        )
    }

    /** Call when the gate is dismissed without an answer. */
    fun onSkip(checkId: String) {
        // Also ignored when nothing is open, since checkId is never null.
        if (checkId != openId) return
        closeOpen("skip")
    }

    fun onSessionEnd() {
        closeOpen("session_end")
    }

    private fun closeOpen(cause: String) {
        // Clearing openId makes repeat calls no-ops, so each prompt emits at most one abandon.
        val currentId = openId ?: return
        // Clear the open prompt regardless (even if not submitted).
        openId = null

        // Emit abandon only if the prompt was never submitted.
        if (!submitted) {
            emit(
                "mc_abandon",
                mapOf(
                    "mc_id" to currentId,
                    "cause" to cause,
                    "dwell_ms" to (nowMs() - revealAtMs),
                )
            )
        }
    }
}
