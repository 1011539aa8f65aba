package app.ui.whiteboard

import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test

/** The whiteboard pane's diagram: a tab's JSON spec loads, and the conductor's focus fades the rest. */
class WhiteboardDiagramTest {
    private val spec = Json.parseToJsonElement(
        """{"spec_version":"1","viewBox":[0,0,200,100],"layout":"free",
            "nodes":[{"t":"rect","id":"box","attrs":{"x":10,"y":10,"width":50,"height":30}},
                     {"t":"circle","id":"dot","attrs":{"cx":150,"cy":50,"r":20,"opacity":0.5}}]}""",
    ) as JsonObject

    @Test
    fun aSpecWithKeysTheModelLacksLoadsAndTheFocusFadesTheOtherElements() {
        val renderer = DiagramRenderer(TextMeasurer(createFontFamilyResolver(), Density(1f), LayoutDirection.Ltr))
        renderer.load(spec)
        val (box, dot) = renderer.renderedNodes
        assertEquals(2, renderer.renderedNodes.size)
        assertEquals(200f, renderer.viewBox.width)

        renderer.applyHighlightAlpha(setOf("box"))
        assertEquals(1f, box.opacity)
        assertEquals(0.15f, dot.opacity, 1e-6f)

        // With the focus gone every element has its own opacity again.
        renderer.applyHighlightAlpha(emptySet())
        assertEquals(0.5f, dot.opacity)
    }

    /** A node whose children, attrs and anim_data are JSON null loads with the rest of its diagram. */
    @Test
    fun aNodeWithNullChildrenAttrsAndAnimationStillLoads() {
        val renderer = DiagramRenderer(TextMeasurer(createFontFamilyResolver(), Density(1f), LayoutDirection.Ltr))
        renderer.load(Json.parseToJsonElement(
            """{"spec_version":"1","viewBox":[0,0,200,100],
                "nodes":[{"t":"g","id":"grp","attrs":null,"children":null,"anim_data":null},
                         {"t":"rect","id":"box","attrs":{"x":10,"y":10,"width":50,"height":30}}]}""",
        ) as JsonObject)
        assertEquals(2, renderer.renderedNodes.size)
    }
}
