/*
 * A segment_advance frame goes through WsMessageParser and the voice manager into SessionStore's
 * conductor. There, its alignment beat reveals the bullet group and its visual-script beat moves
 * the camera and draws an arrow. A segment whose visual_script is null must still reveal its
 * group. A last test loads a timeline into SyncEngine alone and expects a server-given beat offset
 * to place both the beat and its reveal cue.
 */
package com.beltedex.shared.store

import com.beltedex.shared.voice.VoiceSessionManager
import com.beltedex.shared.voice.VoiceStateMachine
import com.beltedex.shared.voice.WsMessageParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import scene.state.ActiveAnnotation
import scene.state.AnnotationType
import app.sync.SyncEngine
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

/**
 * A lesson segment with a visual script, as the server sends it: its bullet groups and beats load
 * into the conductor, and its beats fire the script's commands on the stage without speech timing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SegmentBeatsTest {
    /**
     * One group g1, one alignment beat b1 revealing it, and a script beat b1 that focuses anchor a
     * with 50% padding and draws an arrow from a to b.
     */
    private val frame = """
        {"type":"segment_advance","schema_version":"3.0","segment_index":0,"concept_name":"Forces",
         "left_stream":{"bullet_groups":[{"group_id":"g1","bullets":[{"id":"x1","text":"F = ma"}]}]},
         "alignment":{"beats":[{"beat_id":"b1","sync":{"reveal_groups":["g1"]}}]},
         "diagram_bundle":{"visual_script":{"visual_script_version":"3.0","meta":{},
           "anchors":{"namespace":"n","required":["a"],"definitions":[
             {"id":"a","label":"A","bbox":{"x":0.2,"y":0.2,"w":0.4,"h":0.2},"role":"r"},
             {"id":"b","label":"B","bbox":{"x":0.6,"y":0.6,"w":0.2,"h":0.2},"role":"r"}]},
           "beats":[{"id":"b1","cue":{"type":"speech_offset","char_offset":0},"enter":[
             {"type":"camera.focus","targets":[{"id":"a"}],"padding_pct":50},
             {"type":"anno.arrow","from":{"id":"a"},"to":{"id":"b"}}]}]}}}
    """

    @Test
    fun aSegmentsBeatRevealsItsGroupAndPlaysItsVisualScript() = runBlocking {
        val manager = VoiceSessionManager(VoiceStateMachine())
        // Dispatchers.Unconfined runs the store's work on the calling thread until its first
        // suspension.
        val store = SessionStore(manager, Dispatchers.Unconfined)
        try {
            // Parsed from text as a socket frame would be, then dispatched as inbound, with no
            // connection involved.
            manager.dispatchInbound(WsMessageParser.parse(frame))
            val transition = withTimeout(5_000) { store.conductorStore.currentTransition.first { it != null } }!!
            val box = transition.newState.focusBox!!
            // Anchor a is x 0.2, y 0.2, w 0.4, h 0.2. Padding of 50% adds half of each side length
            // on each edge: w 0.4+0.2+0.2=0.8 at x 0.0, and h 0.2+0.1+0.1=0.4 at y 0.1. Rounding
            // to three decimals absorbs float error.
            assertEquals(listOf(0f, 0.1f, 0.8f, 0.4f), listOf(box.x, box.y, box.w, box.h).map { Math.round(it * 1000) / 1000f })
            // The arrow keeps the script's from and to anchor ids in that order.
            assertEquals(listOf(ActiveAnnotation(AnnotationType.ARROW, "a", "b")), transition.newState.annotations)
            // The transition is published before the beat's state update lands, so wait for the state.
            val revealed = withTimeout(5_000) { store.conductorStore.state.first { it.revealedGroupIds.isNotEmpty() } }
            assertEquals(setOf("g1"), revealed.revealedGroupIds)
        } finally {
            store.destroy()
        }
    }

    /** A segment whose visual_script is null still loads its bullet groups and fires its beats. */
    @Test
    fun aSegmentWithANullVisualScriptStillRevealsItsGroup() = runBlocking {
        val manager = VoiceSessionManager(VoiceStateMachine())
        val store = SessionStore(manager, Dispatchers.Unconfined)
        try {
            // Here visual_script sits at the top level as null, and the frame has no
            // diagram_bundle at all.
            manager.dispatchInbound(WsMessageParser.parse("""
                {"type":"segment_advance","schema_version":"3.0","segment_index":0,"concept_name":"Forces","visual_script":null,
                 "left_stream":{"bullet_groups":[{"group_id":"g1","bullets":[{"id":"x1","text":"F = ma"}]}]},
                 "alignment":{"beats":[{"beat_id":"b1","sync":{"reveal_groups":["g1"]}}]}}
            """))
            // Only the alignment beat can reveal g1 here, since there is no script beat.
            val revealed = withTimeout(5_000) { store.conductorStore.state.first { it.revealedGroupIds.isNotEmpty() } }
            assertEquals(setOf("g1"), revealed.revealedGroupIds)
        } finally {
            store.destroy()
        }
    }

    /** A beat that the server times moves its reveal with it. */
    @Test
    fun aBeatsServerTimeMovesItsRevealWithIt() {
        // The engine is exercised alone, without a store or manager.
        val engine = SyncEngine()
        // The beat's ms_offset is 5000 and its speech span covers characters 0 to 10 at speed 1.
        engine.loadTimeline(Json.parseToJsonElement(
            """{"turn_id":"t1","narration_text":"Force is mass times acceleration.","speech_speed":1,
                "beats":[{"beat_id":"beat1","ms_offset":5000,"speech_span":[0,10],"reveal_group_ids":["g1"]}]}""").jsonObject)
        assertEquals(5000f, engine.beats.single().startMs)
        // The g1 reveal cue starts at the server's 5000 ms too, not at a time taken from the
        // span's characters.
        assertEquals(5000f, engine.cues.single { it.targetId == "g1" }.startMs)
    }
}
