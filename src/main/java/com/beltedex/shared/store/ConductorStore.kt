package com.beltedex.shared.store

import com.beltedex.shared.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import scene.engine.PlayheadEngine
import scene.state.BeatTransition
import scene.state.CameraState
import scene.state.SceneState
import peltetro.model.AnimKind
import peltetro.model.AnnoBracket
import peltetro.model.AnnoHighlightScrub
import peltetro.model.AnnoLabel
import peltetro.model.AnnoSlowCircle
import peltetro.model.AnnoTap
import peltetro.model.AnnoTraceArrow
import peltetro.model.AnnoUnderline
import peltetro.model.CameraFocus
import peltetro.model.TargetRef
import peltetro.model.VisualCommand
import peltetro.model.PelteTro

/**
 * Holds the conductor state of a segment and turns beat navigation
 * into scene transitions.
 */
class ConductorStore {

    private val _state = MutableStateFlow(ConductorState())
    val state: StateFlow<ConductorState> = _state.asStateFlow()

    // Persistent scene engine — one per visual script
    private var _pelteTro: PelteTro? = null
    private var _playheadEngine: PlayheadEngine? = null

    // Last transition produced by beat navigation or camera focus
    private val _currentTransition = MutableStateFlow<BeatTransition?>(null)
    val currentTransition: StateFlow<BeatTransition?> = _currentTransition.asStateFlow()

    /**
     * Real-time SAC actions: emitted synchronously when fireBeatByIndex detects
     * SAC-type actions in the engine transition.
     */
    private val _sacActions = MutableSharedFlow<List<VisualCommand>>(
        replay = 4,           // cache last 4 emissions for late collectors
        extraBufferCapacity = 5
    )
    /**
     * A collector that subscribes late receives up to the last 4 emitted lists first.
     */
    val sacActions: SharedFlow<List<VisualCommand>> = _sacActions.asSharedFlow()

    /** Current beat derived from state. */
    val currentBeat: Flow<Beat?> = _state.map { s ->
        if (s.currentBeatIndex in s.beats.indices) s.beats[s.currentBeatIndex] else null
    }

    /** Bullet groups currently visible. */
    val visibleBulletGroups: Flow<List<BulletGroup>> = _state.map { s ->
        s.bulletGroups.filter { it.id in s.revealedGroupIds }
    }

    // ─────────────────────────────────────────────────────────────
    //  Segment loading
    // ─────────────────────────────────────────────────────────────

    fun loadSegment(
        bulletGroups: List<BulletGroup>,
        beats: List<Beat>,
        onEnterGroupIds: Set<String> = emptySet()
    ) {
        // The old transition is cleared so collectors never pair the previous scene with the new
        // beats.
        _currentTransition.value = null
        val initial = ConductorState(
            bulletGroups,
            onEnterGroupIds,
            emptySet(),
            emptySet(),
            -1,
            beats,
            true
        )
        _state.update { initial }
    }

    fun loadSegmentFromJson(v22Message: kotlinx.serialization.json.JsonObject) {
        // Currently does nothing with the message.
    }

    /**
     * Stores the visual script and builds the playhead engine for it.
     */
    fun loadPelteTro(script: PelteTro) {
        _pelteTro = script
        // Build engine once; reused across all beat transitions
        _playheadEngine = PlayheadEngine(script)
        // Any transition from the previous script's engine is cleared.
        _currentTransition.value = null
    }

    fun reset() {
        // The engine is reset before the reference is dropped, so anything still holding it sees
        // beat index -1 and an empty scene.
        _playheadEngine?.let { engine ->
            // Force reset engine state
            engine.beatIndex = -1
            engine.sceneState = SceneState(
                CameraState(null, AnimKind.SMOOTH),
                emptyMap(),
                emptyMap(),
                emptySet(),
                emptyList(),
                emptyList(),
                null,
                null
            )
        }
        _playheadEngine = null
        _currentTransition.value = null
        _state.value = ConductorState()
    }

    // ─────────────────────────────────────────────────────────────
    //  Tap → reveal
    // ─────────────────────────────────────────────────────────────

    fun revealGroup(groupId: String) {
        // Revealing a group that is already revealed leaves the set unchanged.
        _state.update { s -> s.copy(revealedGroupIds = s.revealedGroupIds + groupId) }
    }

    // ─────────────────────────────────────────────────────────────
    //  Beat firing
    // ─────────────────────────────────────────────────────────────

    /**
     * Fire a beat by its ID. Finds the beat in state.beats and applies it.
     */
    fun fireBeat(beatId: String) {
        _state.update { s ->
            val index = s.beats.indexOfFirst { it.id == beatId }
            // An unknown beat id leaves the state and the current transition unchanged.
            if (index < 0) return@update s
            val engineTransition = _playheadEngine?.transitionAt(index)
            // BeatTransition.initial is never published here. This path neither adds an annotation
            // hint nor emits SAC actions.
            if (engineTransition != null && engineTransition != BeatTransition.initial) {
                _currentTransition.value = engineTransition
            }
            applyBeat(s, s.beats[index], index)
        }
    }

    /**
     * Fire a beat by its index in state.beats.
     */
    fun fireBeatByIndex(index: Int) {
        _state.update { s ->
            if (index < 0 || index >= s.beats.size) return@update s
            val beat = s.beats[index]
            // Run the constraint engine
            val engine = _playheadEngine
            if (engine != null) {
                val transition = engine.transitionAt(index)
                Log.d("ConductorStore", "Beat[$index] fired, engine transition=${transition != BeatTransition.initial}, hint=${beat.action}")
                // Only update if it's a real transition (not initial/no-op)
                if (transition != BeatTransition.initial) {
                    // Enrich with beat-level annotation hint when script doesn't include animation commands
                    val enriched = if (beat.action != null && transition.actions.isEmpty()) {
                        // The action is matched case-insensitively and stored in upper case. Any
                        // other value keeps the engine's new state as it is.
                        val hintState = when (beat.action.uppercase()) {
                            "INTRODUCE"  -> transition.newState.copy(activeAnnotationHint = "INTRODUCE")
                            "FOCUS"      -> transition.newState.copy(activeAnnotationHint = "FOCUS")
                            "CALLBACK"   -> transition.newState.copy(activeAnnotationHint = "CALLBACK")
                            else         -> transition.newState
                        }
                        transition.copy(newState = hintState)
                    } else {
                        transition
                    }
                    // This value is written before the state update returns, so collectors of
                    // currentTransition can see it ahead of the new beat index.
                    _currentTransition.value = enriched

                    // Emit SAC actions synchronously
                    val sac = enriched.actions.filter { it is AnnoSlowCircle
                        || it is AnnoTraceArrow
                        || it is AnnoTap
                        || it is AnnoHighlightScrub
                        || it is AnnoLabel
                        || it is AnnoUnderline
                        || it is AnnoBracket
                    }
                    if (sac.isNotEmpty()) {
                        // tryEmit never suspends. With 4 replay slots plus 5 extra, up to 9 lists
                        // can be buffered; if slow collectors leave no room, it returns false and
                        // this list is dropped.
                        _sacActions.tryEmit(sac)
                    }
                }
            } else {
                Log.d("ConductorStore", "Beat[$index] fired, NO playheadEngine")
            }
            applyBeat(s, beat, index)
        }
    }

    private fun applyBeat(s: ConductorState, beat: Beat, index: Int): ConductorState {
        // Revealed groups only ever grow here: {a} plus revealGroups [b] plus groupId c gives {a,
        // b, c}. SVG focus ids and bullet spans are replaced by the beat's own sets rather than
        // merged.
        val revealGroups = s.revealedGroupIds.toMutableSet()
        revealGroups.addAll(beat.revealGroups)
        beat.groupId?.let { revealGroups.add(it) }

        return s.copy(
            currentBeatIndex = index,
            revealedGroupIds = revealGroups,
            activeSvgFocusIds = beat.svgFocusIds.toSet(),
            activeBulletSpans = beat.bulletSpans.toSet()
        )
    }

    // ─────────────────────────────────────────────────────────────
    //  Camera / highlight API
    // ─────────────────────────────────────────────────────────────

    /**
     * Add a visual highlight to a SVG/TABLE object.
     */
    fun addSvgHighlight(svgId: String) {
        // This adds to the current focus set; the next fired beat replaces the whole set.
        _state.update { it.copy(activeSvgFocusIds = it.activeSvgFocusIds + svgId) }
    }

    /**
     * Apply a camera focus action to the engine's current scene state and
     * publish the resulting BeatTransition.
     */
    fun applyCameraFocus(
        targetIds: List<String>,
        scale: Float,
        animType: String?
    ) {
        val vs = _pelteTro ?: return
        // reset() clears the engine but not the script, so after a reset this returns until
        // loadPelteTro runs again.
        val engine = _playheadEngine ?: return
        // Matching is case-sensitive; null or any other string falls back to SMOOTH.
        val anim = when (animType) {
            "smooth" -> AnimKind.SMOOTH
            "fast"   -> AnimKind.FAST
            "cut"    -> AnimKind.CUT
            else     -> AnimKind.SMOOTH
        }
        val cameraAction = CameraFocus(
            targetIds.map { TargetRef(it) },
            scale,
            anim
        )
        // The focus is applied to a copy of the engine's scene. engine.sceneState is not updated,
        // so the next beat transition starts from the engine's own state.
        val previousState = engine.sceneState
        val newState = previousState.applyActions(listOf(cameraAction), vs.anchors)
        val transition = BeatTransition(
            engine.beatIndex,
            engine.beatIndex,
            listOf(cameraAction),
            previousState,
            newState,
            null
        )
        _currentTransition.value = transition
    }

    /**
     * Clear the SVG focus highlights and the active bullet spans.
     */
    fun clearHighlights() {
        _state.update {
            it.copy(activeSvgFocusIds = emptySet(), activeBulletSpans = emptySet())
        }
    }
}
