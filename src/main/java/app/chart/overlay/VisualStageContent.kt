/*
 * Draws a chart image fitted into the stage with overlay layers on top, under a camera that eases
 * toward the scene's focus box unless the user has interacted recently. The container size gives a
 * letterboxed render rectangle and offsets, and these feed both the camera target and every
 * overlay so the overlays line up with the image. A screen class, chosen from the smaller side in
 * dp, picks a ScreenSpec that sets the animation duration and the interaction hold. Drags write
 * pan and zoom state and stamp the interaction time, which keeps the target at identity until a
 * LaunchedEffect ticks after the hold. The overlays wait until the image's onSuccess has stored
 * its size.
 */
package app.chart.overlay

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity

import app.script.PelteTro
import app.ui.compose2.DrawGhostCamera
import app.ui.compose2.SceneItemsLayer
import app.ui.compose2.VisualEffectsOverlay
import app.ui.overlays.CoordinationOverlay
import app.ui.overlays.EngagementOverlay

import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest

import highlight.ScreenClass
import highlight.ScreenSpec

import kotlin.math.min

import kotlinx.coroutines.delay

import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

import n.w_2

import scene.state.CameraTransform
import scene.state.ChartSceneOverlay
import scene.state.SceneState

// ── Camera-Driven Visual Board Content ──────────────────────────

@Composable
fun BoxWithConstraintsScope.VisualStageContent(
    scene: SceneState,
    pelteTro: PelteTro,
    sceneOverlay: ChartSceneOverlay?,
    sceneRegions: Map<String, ScreenRegion>,
    sceneItems: List<SceneItem>,
    imageUrl: String? = null,
    zoomState: MutableFloatState,
    panXState: MutableFloatState,
    panYState: MutableFloatState,
    lastInteractionTimeState: androidx.compose.runtime.MutableLongState
) {
    // Constraints are in pixels, so every position below (render rectangle, offsets, camera
    // translation) is in pixels.
    val containerW = constraints.maxWidth.toFloat()
    val containerH = constraints.maxHeight.toFloat()

    // --- Track loaded image dimensions ---
    val imageWidth = remember { mutableFloatStateOf(0f) }
    // Both stay 0 until AsyncImage's onSuccess passes them to ImageSizeOffsetLambda, and the
    // overlay gate below needs both to be positive.
    val imageHeight = remember { mutableFloatStateOf(0f) }

    // --- Letterbox: fit the image aspect ratio (4:3 until the image has loaded) into the container ---
    val ar = if (imageWidth.value > 0f && imageHeight.value > 0f) imageWidth.value / imageHeight.value else 1.3333334f
    val renderW: Float
    val renderH: Float
    // The image fills whichever side is tighter. For a 1200x600 container (ratio 2) with the 4:3
    // fallback, the else branch gives 800x600 and offsetX 200; an image with ratio 2.5 takes the
    // first branch and gives 1200x480 with offsetY 60.
    if (ar > containerW / containerH) {
        renderW = containerW
        renderH = containerW / ar
    } else {
        renderH = containerH
        renderW = ar * containerH
    }
    // One branch always sets a render side equal to the container side, so at least one offset is
    // 0.
    val offsetX = (containerW - renderW) / 2f
    val offsetY = (containerH - renderH) / 2f

    // --- Camera spec by screen class ---
    val minDimension = min(containerW, containerH) / LocalDensity.current.density
    // Constraints are in pixels, so the class is chosen from the smaller container side converted to dp.
    val screenClass = when {
        // For example, 1080 px at density 2.625 is about 411 dp, which is PHONE, and 1600 px at
        // density 2 is 800 dp, which is TABLET.
        minDimension < 480f -> ScreenClass.PHONE
        minDimension < 1024f -> ScreenClass.TABLET
        else -> ScreenClass.DESKTOP
    }
    // This function reads only animationDurationMs and interactionHoldMs, but the whole spec is
    // also passed to PointerDragHandler.
    val spec = when (screenClass) {
        ScreenClass.PHONE -> ScreenSpec(0.08f, 1.6f, 280f, 200f, 500, 18f, 5000)
        ScreenClass.TABLET -> ScreenSpec(0.12f, 1.8f, 420f, 315f, 650, 22f, 4000)
        ScreenClass.DESKTOP -> ScreenSpec(0.15f, 2.0f, 500f, 375f, 800, 28f, 3000)
    }

    // --- Compute camera target from scene focusBox ---
    // Bumped once the interaction hold has elapsed so the target below is recomputed.
    val holdTick = remember { mutableIntStateOf(0) }
    // The effect restarts on each new interaction time, which cancels the previous wait. It sleeps
    // one millisecond past the end of the hold so that, when the tick recomposes, now minus last
    // is at least the hold. With a 5000 ms hold and an interaction 1200 ms ago, it waits 3801 ms.
    // If there was no interaction (0) or the hold has already passed, nothing is scheduled.
    LaunchedEffect(lastInteractionTimeState.longValue, spec.interactionHoldMs) {
        val last = lastInteractionTimeState.longValue
        val remaining = last + spec.interactionHoldMs - System.currentTimeMillis()
        if (last > 0L && remaining > 0L) {
            delay(remaining + 1L)
            holdTick.intValue = holdTick.intValue + 1
        }
    }
    val target: CameraTransform = run {
        // Reading the tick subscribes this computation to it. The clock is not snapshot state, so
        // without this read nothing would recompute the target when the hold ends.
        holdTick.intValue
        val now = System.currentTimeMillis()
        // An interaction time of 0 means no interaction yet, so MAX_VALUE sends the code straight
        // to the focus-box path.
        val timeSinceInteraction = if (lastInteractionTimeState.value > 0L) now - lastInteractionTimeState.value else Long.MAX_VALUE
        // While the hold lasts, the camera aims at identity and only the user's pan and zoom move
        // the view.
        if (timeSinceInteraction < spec.interactionHoldMs) {
            CameraTransform(1f, 0f, 0f)
        } else {
            val box = scene.focusBox
            if (box != null) {
                val focusW = box.width
                val focusH = box.height
                // A zero or negative size would divide by zero or give a meaningless scale, so
                // identity is used instead.
                if (focusW <= 0f || focusH <= 0f) {
                    CameraTransform(1f, 0f, 0f)
                } else {
                    // Box values are fractions of the rendered image. The scale aims to make the
                    // box fill 75% of it on the tighter axis, clamped to 1 to 1.5. A 0.5x0.25 box
                    // gives min(1.5, 3), so 1.5; a 0.9x0.9 box gives 0.83, clamped up to 1.
                    val scaleX = 0.75f / focusW
                    val scaleY = 0.75f / focusH
                    val targetScale = min(scaleX, scaleY).coerceIn(1f, 1.5f)

                    val focusCenterX = focusW / 2f
                    val focusCenterY = focusH / 2f
                    // For a 1200x600 container, an 800x600 render at offset (200,0), and a box at
                    // x=0.5, y=0.25, 0.25x0.25, the focus center is (700,225). The view center is
                    // (600,300), so with scale 1.5 the target is tx -150, ty 112.5.
                    val focusCenterScreenX = offsetX + (box.x + focusCenterX) * renderW
                    val focusCenterScreenY = offsetY + (box.y + focusCenterY) * renderH
                    val viewCenterX = containerW / 2f
                    val viewCenterY = containerH / 2f

                    val targetTx = (viewCenterX - focusCenterScreenX) * targetScale
                    val targetTy = (viewCenterY - focusCenterScreenY) * targetScale
                    CameraTransform(targetScale, targetTx, targetTy)
                }
            } else {
                // No focus box: identity transform.
                CameraTransform(1f, 0f, 0f)
            }
        }
    }

    // This runs on every recomposition of this function.
    println("VisualStage: camera focusBox=${scene.focusBox != null} scale=${target.scale} tx=${target.tx.toInt()} ty=${target.ty.toInt()} container=${containerW.toInt()}x${containerH.toInt()} letterbox=(${offsetX.toInt()},${offsetY.toInt()}) rendered=${renderW.toInt()}x${renderH.toInt()}")

    // --- Animate camera transitions ---
    val camScale = tween<Float>(
        spec.animationDurationMs,
        easing = w_2.a
    )
    // Scale, tx and ty animate separately but with the same duration and easing, so they move
    // together. A new target arriving mid-animation continues from the current value.
    val camScaleAnimated = animateFloatAsState(target.scale, camScale, label = "cameraScale")

    val camTx = tween<Float>(
        spec.animationDurationMs,
        easing = w_2.a
    )
    val camTxAnimated = animateFloatAsState(target.tx, camTx, label = "cameraTx")

    val camTy = tween<Float>(
        spec.animationDurationMs,
        easing = w_2.a
    )
    val camTyAnimated = animateFloatAsState(target.ty, camTy, label = "cameraTy")

    // --- Render ---
    Box(
        modifier = Modifier.fillMaxSize()
            .pointerInput(Unit, PointerDragHandler(spec, containerW, containerH, lastInteractionTimeState, zoomState, panXState, panYState, camScaleAnimated, camTxAnimated, camTyAnimated))
            .pointerInput(Unit) {
                // Keyed on Unit, so the detector is not restarted on recomposition; it reads the
                // state objects at event time. Each drag step adds the pixel delta to pan, resets
                // user zoom to 1 and refreshes the interaction time, which holds the camera at
                // identity.
                detectDragGestures(
                    onDragStart = { lastInteractionTimeState.longValue = System.currentTimeMillis() },
                    onDrag = { change, dragAmount ->
                        change.consume()
                        panXState.floatValue = panXState.floatValue + dragAmount.x
                        panYState.floatValue = panYState.floatValue + dragAmount.y
                        zoomState.floatValue = 1f
                        lastInteractionTimeState.longValue = System.currentTimeMillis()
                    }
                )
            }
            // User zoom multiplies the camera scale, and user pan adds to the camera translation, held so that the
            // chart keeps covering the stage.
            .graphicsLayer(ScaleRotateLayerBlock(containerW, containerH, camScaleAnimated, zoomState, camTxAnimated, panXState, camTyAnimated, panYState))
    ) {
        // --- Layer 0: Chart content (from pelteTro) ---
        val compositeMode = pelteTro.meta["compositeMode"]?.jsonPrimitive?.booleanOrNull == true
        // Prefer explicit imageUrl parameter; fall back to pelteTro.meta
        val resolvedImageUrl = imageUrl ?: pelteTro.meta["imageUrl"]?.jsonPrimitive?.contentOrNull

        // Outside composite mode, or with no URL, the image never loads, so its size stays 0 and
        // no overlay layer is drawn.
        if (compositeMode && resolvedImageUrl != null) {
            val context = LocalContext.current
            // The URL serves as both the memory cache key and the placeholder key, so a repeat
            // request for the same URL can show the cached bitmap while it crossfades.
            val imgRequest = ImageRequest.Builder(context)
                .data(resolvedImageUrl)
                .crossfade(true)
                .diskCachePolicy(CachePolicy.ENABLED)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .memoryCacheKey(resolvedImageUrl)
                .placeholderMemoryCacheKey(resolvedImageUrl)
                .build()
            val imgAlt = pelteTro.meta["imageAlt"]?.jsonPrimitive?.contentOrNull
            // ContentScale.Fit inside a full-size box matches the letterbox math above, which is
            // why the overlays placed with offsetX, offsetY, renderW and renderH sit on the drawn
            // image.
            AsyncImage(
                model = imgRequest,
                contentDescription = imgAlt,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
                onSuccess = { success -> ImageSizeOffsetLambda(imageWidth, imageHeight, 0).invoke(success) }
            )
        }

        // --- Layer 1+: Overlays — only rendered once the image size is known ---
        val hasDims = imageWidth.value > 0f && imageHeight.value > 0f
        // Before the size is known, the 4:3 fallback rectangle would place overlays off the real
        // image.
        if (hasDims) {
            // A null overlay becomes empty collections, so each layer still composes, just with
            // nothing to draw.
            val overlayItems = sceneOverlay?.effects ?: emptyMap()
            val overlayCommands = sceneOverlay?.enabledEffects ?: emptySet()
            val regions = sceneRegions

            // Every layer gets the same render rectangle. Later children of the Box draw above
            // earlier ones, so the stacking follows this order.
            VisualEffectsOverlay(overlayItems, overlayCommands, regions, offsetX, offsetY, renderW, renderH)

            DrawGhostCamera(sceneOverlay?.elements ?: emptyMap(), regions, offsetX, offsetY, renderW, renderH)

            DrawChartAnchorPulses(sceneOverlay?.elements ?: emptyMap(), regions, offsetX, offsetY, renderW, renderH)

            EngagementOverlay(sceneOverlay?.elements ?: emptyMap(), regions, offsetX, offsetY, renderW, renderH)

            CoordinationOverlay(sceneOverlay?.commands ?: emptyList(), regions, offsetX, offsetY, renderW, renderH)

            // Scene items compose last and therefore draw above all the effect layers.
            SceneItemsLayer(
                sceneItems = sceneItems,
                regions = sceneRegions,
                offsetX = offsetX,
                offsetY = offsetY,
                renderW = renderW,
                renderH = renderH,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
