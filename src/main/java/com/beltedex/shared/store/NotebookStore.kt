package com.beltedex.shared.store

import com.beltedex.shared.model.RoiAnnotation
import com.beltedex.shared.model.Segment
import com.beltedex.shared.util.KeyValueStore
import com.beltedex.shared.util.Log
import com.beltedex.shared.util.createPlatformKeyValueStore
import com.beltedex.shared.util.currentTimeMillis
import com.beltedex.shared.voice.SessionEndSummary
import com.beltedex.shared.voice.TurnTimingMap
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.concurrent.Volatile
import kotlin.math.roundToInt

class NotebookStore(
    private val kv: KeyValueStore = createPlatformKeyValueStore(),
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
) {
    @Serializable
    data class NotebookLine(
        val text: String,
        val cls: String,
        val xPct: Float,
        val msOffset: Long,
        val durMs: Long,
        val instant: Boolean,
        val turnId: String,           // which turn wrote this; used by pruneUnstarted
        val opId: String = "",        // the draw op that wrote it
        val stress: List<Int>? = null,
        val circle: List<Int>? = null,
        val underlined: Boolean = false,
        /** msOffset of the underline op that targets this line. */
        val underlineMsOffset: Long? = null,
        /** charOffset of the underline op that targets this line. */
        val underlineCharOffset: Int? = null,
        /** Receipt carried by a receipt line (null for every other line). Lets the
         *  store upsert receipts by checkId. */
        val receipt: CheckReceipt? = null,
    )

    @Serializable
    data class NotebookPage(
        val key: String,
        val title: String,
        val lines: List<NotebookLine> = emptyList(),
        /** Image URL for the page top. */
        val imageUrl: String? = null,
        /** "first" (the segment's own image) or "ondemand" (Q&A image). */
        val imageSource: String? = null,
        /** Annotations of the pinned image. */
        val annotations: List<RoiAnnotation> = emptyList(),
        /** Spoken rois of the pinned image, timed by the beats that highlighted them. */
        val rois: List<TimedRoi> = emptyList(),
    )

    data class NotebookState(
        val pages: List<NotebookPage> = emptyList(),
        val activeKey: String? = null,  // the latest ingested page
        val pickedKey: String? = null,  // the user's own page pick, overrides activeKey
        val zoomHold: NbZoomHold? = null,
    ) { val displayKey: String? get() = pickedKey ?: activeKey }

    enum class RevealGate { PLAYING, IDLE, FROZEN }

    @Serializable
    data class PersistedNotebook(val v: Int = 1, val savedAt: Long = 0, val pages: List<NotebookPage> = emptyList())

    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    private val _state = MutableStateFlow(NotebookState())
    val state: StateFlow<NotebookState> = _state.asStateFlow()

    fun setMcList(mcs: List<McSeed>) {
        val fresh = mcs.filter { it.id.isNotBlank() }.distinctBy { it.id }
        if (fresh.isEmpty()) return
        _state.update { st ->
            val byKey = st.pages.associateBy { it.key }
            val ordered = fresh.sortedBy { it.id }.map { seed ->
                val existing = byKey[seed.id]
                when {
                    existing == null -> NotebookPage(seed.id, seed.title.ifBlank { "Concept" })
                    seed.title.isNotBlank() -> existing.copy(title = seed.title)
                    else -> existing
                }
            }
            val ids = fresh.mapTo(HashSet()) { it.id }
            st.copy(pages = st.pages.filterNot { it.key in ids } + ordered)
        }
    }

    fun restore(pages: List<NotebookPage>) {
        if (pages.isEmpty()) return
        _state.value = NotebookState(pages = pages, activeKey = pages.lastOrNull()?.key)
    }

    fun restore(userId: String, conceptId: String) {
        if (userId.isBlank() || conceptId.isBlank()) return
        val key = persistKeyFor(userId, conceptId)
        persistKey = key
        val raw = kv.get(key) ?: return
        val notebook = try {
            json.decodeFromString(PersistedNotebook.serializer(), raw)
        } catch (e: Exception) {
            Log.w(TAG, "restore: corrupt payload for $key (${e.message}) \u2014 starting fresh")
            return
        }
        if (notebook.v > PERSIST_SCHEMA_V) {
            Log.w(TAG, "restore: payload v=${notebook.v} > $PERSIST_SCHEMA_V for $key \u2014 starting fresh")
            return
        }
        // Restored lines show at once instead of replaying their reveal.
        val pages = notebook.pages.map { pg -> pg.copy(lines = pg.lines.map { it.copy(instant = true) }) }
        if (pages.isNotEmpty()) restore(pages)
    }

    fun startedLineKeys(turnId: String, elapsedMs: Long = -1L, timingMap: TurnTimingMap? = null, timingScale: Float = 1f): Set<String> {
        if (turnId.isBlank()) return emptySet()
        val map = timingMap?.takeIf { it.turnId == turnId }
        val out = HashSet<String>()
        for (line in _state.value.pages.flatMap { it.lines }) {
            if (line.turnId != turnId) continue
            val started = line.instant || (revealLatch[line.lineKey()] ?: 0) > 0 || (elapsedMs >= 0L && elapsedMs >= fireMs(line, map, timingScale))
            if (started) out.add(line.lineKey())
        }
        return out
    }

    fun pruneUnstarted(turnId: String, started: Set<String>? = null) {
        if (turnId.isBlank()) return
        val keep = started ?: startedLineKeys(turnId)
        var changed = false
        _state.update { st ->
            changed = false
            val pages = st.pages.map { pg ->
                val kept = pg.lines.filter { !(it.turnId == turnId && !it.instant && it.lineKey() !in keep) }
                if (kept.size == pg.lines.size) pg else { changed = true; pg.copy(lines = kept) }
            }
            if (changed) st.copy(pages = pages) else st
        }
        if (changed) {
            Log.d(TAG, "pruneUnstarted turn=${turnId.take(12)} kept=${keep.size}")
            schedulePersist()
        }
    }

    // Highest count of drawn units per started line, keyed by turnId:opId:hash, so a
    // line never un-types. Cleared whenever the latched turn changes.
    private val revealLatch = HashMap<String, Int>()
    private var latchTurnId: String? = null

    fun visibleUnitCount(line: NotebookLine, elapsedMs: Long, gate: RevealGate, activeTurnId: String?, timingMap: TurnTimingMap? = null, timingScale: Float = 1f): Int {
        val totalUnits = revealUnits(line.text).size
        if (activeTurnId != latchTurnId) { latchTurnId = activeTurnId; revealLatch.clear() }
        if (activeTurnId == null || line.turnId != activeTurnId || line.instant) return totalUnits
        val key = line.lineKey()
        val floor = revealLatch[key] ?: 0
        return when (gate) {
            RevealGate.FROZEN -> floor
            RevealGate.IDLE -> if (floor < totalUnits) totalUnits.also { revealLatch[key] = it } else totalUnits
            RevealGate.PLAYING -> {
                val map = timingMap?.takeIf { it.turnId == line.turnId }
                val fireAt = fireMs(line, map, timingScale)
                val drawn = if (elapsedMs < fireAt) 0 else {
                    val dur = revealDurMs(line, map)
                    val progress = kotlin.math.min(1.0, (elapsedMs - fireAt) / dur)
                    kotlin.math.max(1, kotlin.math.floor(progress * totalUnits).toInt())
                }
                kotlin.math.max(floor, kotlin.math.min(totalUnits, drawn)).also { if (it > floor) revealLatch[key] = it }
            }
        }
    }

    private fun NotebookLine.lineKey() = "$turnId:$opId:${text.hashCode()}"

    fun clear() {
        persistJob?.cancel(); persistJob = null; persistKey = null; liveExcludeTurnId = null
        _state.value = NotebookState(); revealLatch.clear(); latchTurnId = null
    }

    /** Inserts or replaces (by checkId) a receipt line on [pageKey], creating the page if needed. */
    fun appendReceipt(pageKey: String, receipt: CheckReceipt) {
        if (pageKey.isBlank() || receipt.checkId.isBlank()) return
        _state.update { st ->
            val page = st.pages.find { it.key == pageKey }
            val base = page ?: NotebookPage(key = pageKey, title = if (pageKey == QA_KEY) QA_TITLE else "Notes")
            val line = NotebookLine(
                text = receipt.summary, cls = "receipt", xPct = 0f, msOffset = 0L, durMs = 0L,
                instant = true, turnId = "", opId = "receipt:${receipt.checkId}", receipt = receipt,
            )
            val lines = if (base.lines.any { it.receipt?.checkId == receipt.checkId })
                base.lines.map { if (it.receipt?.checkId == receipt.checkId) line else it }
            else base.lines + line
            val updated = base.copy(lines = lines)
            val pages = if (page == null) st.pages + updated
                else st.pages.map { if (it.key == pageKey) updated else it }
            st.copy(pages = pages)
        }
        schedulePersist()
    }

    /** Appends this segment's written lines in draw-op order, attaches underline
     *  timing to the lines they target, merges the segment's image, annotations and
     *  spoken rois into the page, and updates the zoom hold. */
    fun ingest(seg: Segment, conceptName: String? = null, conceptId: String? = null) {
        val isQa = seg.qaTab || seg.onDemand
        val pageKey = if (isQa) QA_KEY
            else seg.primaryMicroConceptId?.takeIf { it.isNotBlank() } ?: conceptId?.takeIf { it.isNotBlank() } ?: MAIN_KEY
        val pageTitle = if (isQa) QA_TITLE else if (pageKey == MAIN_KEY) seg.conceptName.ifBlank { "Notes" } else (conceptName ?: seg.conceptName.ifBlank { "Notes" })
        // underline target opId → (msOffset, charOffset)
        val underlineAt = seg.drawProgram
            .filter { it.kind == "underline" }
            .mapNotNull { op -> op.target?.takeIf { it.isNotBlank() }?.let { it to (op.msOffset to op.charOffset) } }
            .toMap()
        // trimmed text of an underlined write_text op → its underline position
        val matchUnderline = seg.drawProgram
            .filter { it.kind == "write_text" && underlineAt.containsKey(it.id) }
            .associate { it.text.trim() to underlineAt.getValue(it.id) }
        val lines = seg.drawProgram
            .filter { it.kind == "write_text" && it.text.isNotBlank() }
            .map {
                val ul = if (it.id.isNotBlank()) underlineAt[it.id] else null
                NotebookLine(
                    text = it.text, cls = it.cls, xPct = it.xPct,
                    msOffset = it.msOffset, durMs = it.durMs, instant = it.instant,
                    turnId = seg.segmentId, opId = it.id,
                    stress = it.stress?.takeIf { s -> s.size == 2 },
                    circle = it.circle?.takeIf { c -> c.size == 2 },
                    underlined = ul != null,
                    underlineMsOffset = ul?.first,
                    underlineCharOffset = ul?.second,
                )
            }
        val imageUrl = seg.focalArtifact?.contentUrl?.takeIf { it.isNotBlank() }
        val annotations = seg.annotations.ifEmpty { seg.focalArtifact?.annotations ?: emptyList() }
        val annotationById = HashMap<String, RoiAnnotation>()
        for (annotation in annotations) {
            if (annotation.id.isNotBlank()) annotationById[annotation.id] = annotation
        }
        // Whether any beat highlights an annotation that is not a plain label.
        val hasSpokenRoi = seg.beats.any { beat ->
            beat.highlightSvgIds.any { id -> annotationById[id]?.takeIf { it.kind != "label_text" } != null }
        }
        val focusBeat = seg.beats.firstOrNull { it.beatId.startsWith("focus") }
        val focusRoiId = focusBeat?.highlightSvgIds?.firstOrNull()
        if (lines.isEmpty() && imageUrl == null && !hasSpokenRoi) return

        _state.update { st ->
            val existing = st.pages.find { it.key == pageKey }
            val page = existing ?: NotebookPage(key = pageKey, title = pageTitle)
            val accountedChecks = page.lines
                .filter { it.cls != "receipt" }
                .mapTo(HashSet()) { it.text.trim() }
            val resealed = if (matchUnderline.isEmpty()) page.lines else page.lines.map { p ->
                if (p.underlined) p
                else matchUnderline[p.text.trim()]?.let {
                    p.copy(underlined = true, underlineMsOffset = it.first, underlineCharOffset = it.second)
                } ?: p
            }
            val added = lines.filterNot { it.text.trim() in accountedChecks }

            var pageImageUrl = page.imageUrl
            var pageImageSource = page.imageSource
            var pageAnnotations = page.annotations
            var rois = page.rois
            if (imageUrl != null) {
                if (isQa) {
                    // A Q&A image always replaces the pinned one.
                    if (page.imageUrl != imageUrl) rois = emptyList()
                    pageImageUrl = imageUrl
                    pageImageSource = "ondemand"
                    pageAnnotations = annotations
                } else if (page.imageUrl == null || page.imageSource == "ondemand") {
                    // A segment image only replaces nothing or a Q&A image.
                    if (page.imageUrl != null && page.imageUrl != imageUrl) rois = emptyList()
                    pageImageUrl = imageUrl
                    pageImageSource = "first"
                    pageAnnotations = annotations
                }
            } else if (isQa && page.imageSource == "ondemand" && page.imageUrl != null) {
                // A Q&A segment without an image drops the previous Q&A image.
                pageImageUrl = null
                pageImageSource = null
                rois = emptyList()
                pageAnnotations = emptyList()
            }
            if (hasSpokenRoi) {
                val timed = rois.toMutableList()
                rois = timed
                val indexById = HashMap<String, Int>()
                timed.forEachIndexed { i, roi -> indexById[roi.id] = i }
                for (beat in seg.beats) {
                    val at = maxOf(0L, beat.msOffset)
                    val charOffset = beat.charOffsets.firstOrNull()
                    val isFocus = beat.beatId.startsWith("focus")
                    for (roiId in beat.highlightSvgIds) {
                        val annotation = annotationById[roiId]
                        if (annotation == null || annotation.kind == "label_text") continue
                        val underlineD = annotation.underlineD?.takeIf { it.isNotBlank() }
                        val index = indexById[roiId]
                        if (index != null) {
                            val roi = timed[index]
                            timed[index] = roi.copy(
                                msOffset = at, charOffset = charOffset, fireTurnId = seg.segmentId,
                                underlineD = underlineD ?: roi.underlineD, isFocus = isFocus,
                            )
                            continue
                        }
                        indexById[roiId] = timed.size
                        timed.add(TimedRoi(roiId, annotation.label, annotation.kind, annotation.bbox, at, charOffset, seg.segmentId, underlineD, isFocus))
                    }
                }
            }
            val merged = page.copy(
                lines = resealed + added, imageUrl = pageImageUrl, imageSource = pageImageSource,
                annotations = pageAnnotations, rois = rois,
            )
            val pages = if (existing != null)
                st.pages.map { if (it.key == pageKey) merged else it } else st.pages + merged
            // No focus beat clears the hold; a focus beat without highlights keeps it.
            val zoom = if (focusBeat == null) null
                else if (focusRoiId != null) NbZoomHold(pageKey, focusRoiId)
                else st.zoomHold
            st.copy(pages = pages, activeKey = pageKey, zoomHold = zoom)
        }
        // Lines of the turn still being played are left out of persisted writes.
        liveExcludeTurnId = seg.segmentId
        schedulePersist()
    }

    /** Ends the live exclusion once [turnId] has finished. */
    fun notifyTurnCompleted(turnId: String) {
        if (turnId.isNotBlank() && liveExcludeTurnId == turnId) {
            liveExcludeTurnId = null
            schedulePersist()
        }
    }

    // Debounced JSON write of the notebook under `nb:{userId}:{conceptId}`. The
    // debounce is keyed only, so a burst of changes coalesces into one write of the
    // latest state.
    @Volatile
    private var persistKey: String? = null
    // Turn whose lines are excluded from persisted writes while it is live.
    @Volatile
    private var liveExcludeTurnId: String? = null
    private var persistJob: Job? = null

    /** Start (or rebind) persistence for one user+concept and schedule a write. */
    fun persist(userId: String, conceptId: String) {
        if (userId.isBlank() || conceptId.isBlank()) return
        persistKey = persistKeyFor(userId, conceptId)
        schedulePersist()
    }

    private fun schedulePersist() {
        val key = persistKey ?: return
        persistJob?.cancel()
        persistJob = scope.launch { delay(PERSIST_DEBOUNCE_MS); writeNow(key) }
    }

    private fun writeNow(key: String) {
        if (persistKey != key) return  // rebound to another user/concept
        commitPersist(key)
    }

    internal fun commitPersist(key: String) {
        val liveExclude = liveExcludeTurnId
        val pages = _state.value.pages
            .filter { it.key != WRAP_KEY }  // the recap page is not persisted
            .map { pg -> if (liveExclude != null) pg.copy(lines = pg.lines.filter { line -> line.turnId != liveExclude }) else pg }
            // Image-only pages are kept.
            .filter { it.lines.isNotEmpty() || it.imageUrl != null }
        if (pages.isEmpty() || persistKey != key) return
        try {
            kv.put(key, json.encodeToString(PersistedNotebook.serializer(), PersistedNotebook(PERSIST_SCHEMA_V, currentTimeMillis(), pages)))
        } catch (e: Exception) {
            Log.w(TAG, "persist failed for $key: ${e.message}")
        }
    }

    /** Session-end recap: appends a page with the session's distinct rules/tricks,
     *  then a mastery line, and makes it the active page. */
    fun appendWrapUp(summary: SessionEndSummary) {
        var skipped = false
        _state.update { st ->
            val carriedRules = st.pages.asSequence()
                .filter { it.key != WRAP_KEY }
                .flatMap { it.lines.asSequence() }
                .filter { it.cls == "rule" || it.cls == "trick" }
                .map { it.text.trim() }
                .filter { it.isNotEmpty() }
                .distinct()
                .take(MAX_WRAP_RULES)
                .toList()
            val lines = buildList {
                carriedRules.forEachIndexed { i, t -> add(wrapLine("wrap:rule:$i", t, "rule")) }
                masteryDeltaText(summary)?.let { add(wrapLine("wrap:mastery", it, "result")) }
            }
            skipped = lines.isEmpty()
            if (skipped) st else {
                val wrapPage = NotebookPage(key = WRAP_KEY, title = WRAP_TITLE, lines = lines)
                st.copy(pages = st.pages.filter { it.key != WRAP_KEY } + wrapPage, activeKey = WRAP_KEY, pickedKey = null)
            }
        }
        if (skipped) return
        liveExcludeTurnId = null  // no live segment follows wrap-up
        schedulePersist()
    }

    private fun wrapLine(id: String, text: String, cls: String) =
        NotebookLine(text = text, cls = cls, xPct = 0f, msOffset = 0L, durMs = 0L, instant = true, turnId = "", opId = id)

    private fun masteryDeltaText(summary: SessionEndSummary): String? {
        val cid = summary.conceptSummary?.conceptId
        val deltas = summary.sessionProgress?.conceptDeltas ?: emptyList()
        val delta = deltas.find { cid != null && it.conceptId == cid }
            ?: deltas.firstOrNull()
        if (delta != null) {
            val after = (delta.after * 100).roundToInt()
            val before = delta.before?.let { (it * 100).roundToInt() }
            val d = (delta.delta ?: delta.before?.let { delta.after - it })?.let { (it * 100).roundToInt() }
            if (before != null && d != null)
                return "Mastery: $before% \u2192 $after% (${if (d >= 0) "+" else ""}$d%)"
            return "Mastery: $after%"
        }
        val fallback = summary.conceptSummary?.mastery?.theta?.times(100)?.roundToInt() ?: return null
        return "Mastery: $fallback%"
    }

    fun selectPage(key: String) {
        _state.update { if (it.pages.any { p -> p.key == key }) it.copy(activeKey = key) else it }
    }

    /** The user's own page pick; null clears it. Unknown keys are ignored. */
    fun pickPage(key: String?) {
        _state.update { cur ->
            when {
                key == null -> cur.copy(pickedKey = null)
                cur.pages.any { it.key == key } -> cur.copy(pickedKey = key)
                else -> cur
            }
        }
    }

    companion object {
        private const val TAG = "NotebookStore"
        const val MAIN_KEY = "main"
        const val PERSIST_DEBOUNCE_MS = 500L
        const val PERSIST_SCHEMA_V = 2
        const val MAX_WRAP_RULES = 6
        const val WRAP_KEY = "wrapup"
        const val WRAP_TITLE = "\u0906\u091c \u0915\u093e \u0938\u093e\u0930\u093e\u0902\u0936"
        const val QA_KEY = "qa"
        const val QA_TITLE = "Q&A"
        const val MAX_REVEAL_DUR_MS = 6000.0
        const val MIN_REVEAL_DUR_MS = 400.0
        const val FALLBACK_REVEAL_DUR_MS = 1100.0
        private val json = Json { ignoreUnknownKeys = true }

        fun persistKeyFor(userId: String, conceptId: String) = "nb:$userId:$conceptId"

        /** Splits text into its reveal units at whitespace; `$…$` math spans stay
         *  whole. Text without any unit is one unit. */
        fun revealUnits(text: String): List<String> {
            val units = mutableListOf<String>()
            val cur = StringBuilder()
            var inMath = false
            for (c in text) {
                if (c == '$') inMath = !inMath
                if (!inMath && c.isWhitespace()) {
                    if (cur.isNotEmpty()) { units.add(cur.toString()); cur.clear() }
                } else cur.append(c)
            }
            if (cur.isNotEmpty()) units.add(cur.toString())
            return units.ifEmpty { listOf(text) }
        }

    }

    /** When a line starts writing: the timing map's mapped char position for its op
     *  when usable, otherwise its msOffset (scaled unless the map has markers). */
    private fun fireMs(line: NotebookLine, timingMap: TurnTimingMap?, timingScale: Float): Double {
        val span = timingMap?.opCharSpans?.get(line.opId)
        if (timingMap != null && span != null) {
            val charMs = timingMap.charToMs(span.first)
            if (charMs.isFinite() && charMs >= 0.0) return charMs
        }
        val factor = if (timingMap != null && timingMap.hasMarkers()) 1.0 else timingScale.toDouble()
        return line.msOffset * factor
    }

    /** How long a line takes to reveal: the mapped duration of its op's char span,
     *  clamped, or a fixed fallback. */
    private fun revealDurMs(line: NotebookLine, timingMap: TurnTimingMap?): Double {
        val span = timingMap?.opCharSpans?.get(line.opId)
        if (timingMap != null && span != null) {
            val (start, end) = span
            if (end > start) {
                val d = timingMap.charToMs(end) - timingMap.charToMs(start)
                if (d.isFinite() && d > 0) return kotlin.math.min(kotlin.math.max(d, MIN_REVEAL_DUR_MS), MAX_REVEAL_DUR_MS)
            }
        }
        return FALLBACK_REVEAL_DUR_MS
    }
}
