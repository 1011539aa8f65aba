package app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.ui.whiteboard.DiagramElement
import coil.compose.AsyncImage
import coil.request.ImageRequest
import peltetro.model.PelteTro
import scene.state.BeatTransition

/** The whiteboard's helpers: a clamp for its zoom, and the pane of a composite scene. */
object MathUtils {
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /**
     * A composite scene: the segment's image, fitted, with the diagram items that the scene script
     * adds drawn over it. The script's camera and beats are the scene stage's (app.chart.overlay),
     * which is not in the build, so the image stays at rest.
     */
    @Composable
    fun CompositeScenePane(
        pelteTro: PelteTro,
        beat: BeatTransition?,
        modifier: Modifier,
        segmentImageUrl: String?,
        items: List<DiagramElement>,
    ) {
        Box(modifier = modifier.fillMaxSize().background(Color.White)) {
            if (!segmentImageUrl.isNullOrBlank()) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(segmentImageUrl).build(),
                    contentDescription = "Diagram",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit,
                )
            }
            Canvas(modifier = Modifier.fillMaxSize()) {
                items.forEach { it.draw(this) }
            }
        }
    }
}
