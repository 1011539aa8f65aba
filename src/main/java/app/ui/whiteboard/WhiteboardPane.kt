/*
 * Shows one whiteboard panel by choosing, on each recomposition, among a composite scene, a static
 * image, an interactive diagram, the lesson text or a placeholder, based on WhiteboardState and
 * the optional PelteTro. A remembered DiagramRenderer loads the active tab's diagram spec in an
 * effect, and a counter bumped after each load re-runs highlighting for the given ids and redraws
 * the canvas. Transform gestures on the diagram go through SwitchLambda id 0 into a remembered
 * ViewportAnimator, whose matrix the canvas reads each time it draws.
 */
package app.ui.whiteboard

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.beltedex.shared.store.WhiteboardState
import kotlinx.serialization.json.Json as JsonWriter
import app.ui.AbstractBinaryEncoder
import app.ui.MathUtils
import app.dispatch.SwitchFunction
import app.theme.ThemeColors
import app.ui4.LocalTypography
import androidx.compose.material3.Text
import app.svg.TextElement
import peltetro.model.PelteTro
import scene.state.BeatTransition

val lazyHolder: JsonWriter = AbstractBinaryEncoder.buildPrettyPrinter(SwitchFunction(29))

@Composable
fun WhiteboardPane(
    whiteboardState: WhiteboardState,
    ids: Set<String>,
    modifier: Modifier,
    pelteTro: PelteTro?,
    beat: BeatTransition?,
    items: List<DiagramElement> = emptyList()
) {
    val textMeasurer = rememberTextMeasurer()
    // Publish the current font scale to TextElement.
    TextElement.fontSizeScale = LocalDensity.current.fontScale
    // Load generation: starts at 0 and goes up once per successful load, so effects and drawing
    // keyed on it run again after each new diagram.
    val counter = remember { mutableIntStateOf(0) }
    // Remembered without keys, so only the text measurer from the first composition reaches the
    // renderer.
    val renderer = remember { DiagramRenderer(textMeasurer) }
    // Look up diagramSpec from activeTabId
    val diagramSpec = whiteboardState.activeTabId?.let { id ->
        whiteboardState.tabs[id]?.diagramSpec
    }
    // Access textContent from WhiteboardState
    val textContent = whiteboardState.textContent

    // Set once a diagram has loaded and never cleared here, so a later null spec keeps showing the
    // last loaded diagram.
    val hasDiagram = remember { mutableStateOf(false) }
    val viewport = remember { ViewportAnimator() }
    val matrix = viewport.matrix

    // Load the diagram whenever the spec changes.
    LaunchedEffect(diagramSpec) {
        // A null spec, from no active tab or a missing tab, leaves the renderer, hasDiagram and
        // counter untouched.
        if (diagramSpec != null) {
            renderer.load(diagramSpec)
            hasDiagram.value = true
            counter.intValue++
        }
    }

    // Re-apply highlights when the ids or the loaded diagram change.
    LaunchedEffect(ids, counter.intValue) {
        // Keyed on counter as well as ids, so highlights are applied again to a freshly loaded
        // diagram even when ids did not change.
        renderer.applyHighlightAlpha(ids)
    }

    // Determine composite vs structured mode from WhiteboardState
    val isComposite = whiteboardState.compositeMode &&
        whiteboardState.segmentImageUrl != null &&
        !whiteboardState.segmentImageUrl.isNullOrBlank()

    // Prints the mode inputs to standard output on every recomposition.
    println("WhiteboardPane: compositeMode=${whiteboardState.compositeMode} segmentImageUrl=${whiteboardState.segmentImageUrl?.take(60)} pelteTro=${pelteTro != null} hasDiagramSpec=${hasDiagram.value} isComposite=$isComposite")

    // Show image: composite URL for coordinate-tracked, scene.segment_image_url for structured fallback
    val segmentImageUrl = whiteboardState.segmentImageUrl

    // Branches are tried in order, so composite mode wins over a loaded diagram: with
    // compositeMode true and a non-blank URL the diagram is never shown, while a blank URL sends
    // control on to the diagram, image and text checks.
    if (isComposite && pelteTro != null) {
        // Composite mode with PelteTro
        MathUtils.CompositeScenePane(pelteTro = pelteTro, beat = beat, modifier = modifier, segmentImageUrl = whiteboardState.segmentImageUrl, items = items)
    } else if (isComposite) {
        // Composite mode without PelteTro: static image only
        Box(modifier = modifier.fillMaxSize().background(Color.White)) {
            val imgModel = ImageRequest.Builder(LocalContext.current)
                .data(whiteboardState.segmentImageUrl)
                .crossfade(true)
                .build()
            AsyncImage(
                model = imgModel,
                contentDescription = whiteboardState.segmentImageAltText ?: "Diagram",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        }
    } else if (hasDiagram.value) {
        // Structured mode: DiagramRenderer on a pannable, zoomable canvas
        val gestureHandler = remember(viewport) {
            // Remembered per viewport, and pointerInput is keyed on Unit, so the gesture loop is
            // not restarted on recomposition; each event builds a SwitchLambda with id 0 and
            // passes it centroid, pan, zoom and rotation.
            PointerInputEventHandler {
                detectTransformGestures { centroid, pan, zoom, rotation ->
                    SwitchLambda(viewport, 0).invoke(centroid, pan, zoom, rotation)
                }
            }
        }
        Box(
            modifier = modifier
                .background(ThemeColors.surface)
                .pointerInput(Unit, gestureHandler),
            contentAlignment = Alignment.Center
        ) {
            Canvas(modifier = Modifier.fillMaxSize()) {
                // Passing counter.intValue reads the load counter inside the draw scope, so the
                // canvas redraws after each new load.
                renderer.draw(this, matrix.value, counter.intValue)
            }
        }
    } else if (!segmentImageUrl.isNullOrBlank()) {
        // Structured mode fallback: show segment image from scene
        Box(modifier = modifier.fillMaxSize().background(Color.White)) {
            // Shows the same static image as the composite branch, reached when composite mode is
            // off and no diagram has loaded.
            val imgModel = ImageRequest.Builder(LocalContext.current)
                .data(whiteboardState.segmentImageUrl)
                .crossfade(true)
                .build()
            AsyncImage(
                model = imgModel,
                contentDescription = whiteboardState.segmentImageAltText ?: "Diagram",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        }
    } else if (textContent != null) {
        // TextContent rendering — show title, description, and content_md
        Column(
            modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title
            if (!textContent.title.isNullOrBlank()) {
                // Each text part shows only when non-blank, and its spacer goes with it, so a
                // missing part leaves no gap.
                Text(
                    text = textContent.title ?: "",
                    color = ThemeColors.text,
                    style = LocalTypography.current.headline
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            // Description
            if (!textContent.description.isNullOrBlank()) {
                Text(
                    text = textContent.description ?: "",
                    color = Color(0xFF5B5473),
                    style = LocalTypography.current.body
                )
                Spacer(modifier = Modifier.height(12.dp))
            }
            // Content markdown
            if (!textContent.contentMd.isNullOrBlank()) {
                // The markdown source is shown as plain text in the code style, not rendered.
                Text(
                    text = textContent.contentMd ?: "",
                    color = ThemeColors.text,
                    style = LocalTypography.current.code
                )
            }
        }
    } else {
        // Placeholder
        Box(modifier = modifier.fillMaxSize()) {
            // Shown when there is no composite image, loaded diagram, segment image or text
            // content.
            Text(
                text = "Preparing visual content...",
                color = Color(0xFF5B5473).copy(alpha = 0.5f),
                style = LocalTypography.current.body
            )
        }
    }
}
