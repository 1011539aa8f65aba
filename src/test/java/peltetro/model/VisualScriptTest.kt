/*
 * Decodes a small visual-script JSON through PelteTro.serializer with a lenient Json. The tests
 * check that each enter command decodes to its own type with unset fields at their defaults, and
 * that an unknown command type or an incomplete bounding box makes decoding throw.
 */
package peltetro.model

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The lesson's visual script (diagram_bundle.visual_script) as the session decodes it. */
class VisualScriptTest {
    /**
     * ignoreUnknownKeys lets extra keys through but does not cover an unknown value of the
     * polymorphic type discriminator, so the unknown-type test still throws.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * The script has no constraints and its beat has no ui, so those decode to GlobalConstraints()
     * and null; an empty enter argument gives a beat with no commands.
     */
    private fun script(enter: String) = """
        {"visual_script_version":"3.0","meta":{"imageUrl":"u"},
         "anchors":{"namespace":"n","required":["a"],
                    "definitions":[{"id":"a","label":"A","bbox":{"x":0.1,"y":0.2,"w":0.3,"h":0.4},"role":"r"}]},
         "beats":[{"id":"b1","cue":{"type":"speech_offset","char_offset":12},"enter":[$enter]}]}
    """

    @Test
    fun enterCommandsDecodeByTypeWithTheirDefaults() {
        val s = json.decodeFromString(PelteTro.serializer(), script("""
            {"type":"camera.focus","targets":[{"id":"a"}],"padding_pct":20,"anim":"fast"},
            {"type":"anno.slow_circle","target":{"kind":"region","id":"a"},"delay_ms":5},
            {"type":"anno.arrow","from":{"id":"a"},"to":{"id":"b"}},
            {"type":"emph.highlight","target":{"id":"a"},"style":"tap_pulse"},
            {"type":"ui.activate_bullet","index":2}
        """))
        assertEquals(GlobalConstraints(), s.constraints)
        assertEquals(BoundingBox(0.1f, 0.2f, 0.3f, 0.4f), s.anchors.definitions.single().bbox)
        val beat = s.beats.single()
        assertEquals(Cue(CueType.SPEECH_OFFSET, null, 12), beat.cue)
        assertNull(beat.ui)
        val (focus, circle, arrow, highlight, bullet) = beat.enter
        assertEquals(CameraFocus(listOf(TargetRef("a")), 20f, AnimKind.FAST), focus)
        assertEquals(AnnoSlowCircle(TargetRef(TargetKind.REGION, "a"), 1500, null, 5), circle)
        // No anim is given for the arrow, so DRAW is its decoded default.
        assertEquals(AnnoArrow(TargetRef("a"), TargetRef("b"), null, AnimKind.DRAW), arrow)
        assertEquals(EmphHighlight(TargetRef("a"), HighlightStyle.TAP_PULSE, null), highlight)
        assertEquals(2, (bullet as UiActivateBullet).index)
    }

    @Test(expected = SerializationException::class)
    fun anUnknownCommandTypeFailsTheScript() {
        json.decodeFromString(PelteTro.serializer(), script("""{"type":"anno.sparkle","target":{"id":"a"}}"""))
    }

    @Test(expected = SerializationException::class)
    fun aBoundingBoxMissingAFieldFails() {
        // Removing ,"h":0.4 leaves the box without h, so decoding is expected to throw
        // MissingFieldException, which is a SerializationException.
        json.decodeFromString(PelteTro.serializer(), script("").replace(""","h":0.4""", ""))
    }
}
