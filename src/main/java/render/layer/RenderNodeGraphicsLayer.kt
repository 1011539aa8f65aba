/*
 * Backs a drawing layer with a platform RenderNode and copies each transform, alpha, shadow and
 * camera property into the node as soon as it is set. drawInto records content by opening the
 * node's display list and pointing the shared draw context at the recording canvas while the
 * caller's block runs, then restoring it. draw replays the recorded node into a display-list
 * canvas. Layer type, blend mode and clipping are derived settings: changing layerType or
 * blendMode goes through updateLayerType, and changing the clip flag or the outline goes through
 * updateClipping.
 */
package render.layer

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.view.DisplayListCanvas
import android.view.RenderNode
import drawscope.LayerOwner
import geometry.MathUtils
import graphics.CanvasConverter
import graphics.ColorFactory
import graphics.ColorValue
import graphics.DrawScope
import graphics.LayerColorFilter
import graphics.LayerSpec
import graphics.ParentScope
import java.util.concurrent.atomic.AtomicBoolean
import platform.AnimationHost
import ui.density.Density
import ui.density.Density2
import ui.density.SizeEquality

class RenderNodeGraphicsLayer(ownerView: AnimationHost, val graphicsSpec: LayerSpec, val canvasHolder: LayerOwner) : GraphicsLayerApi {
    /**
     * The node is created with the name "Compose" and the owning view, and every property setter
     * below writes through to it.
     */
    val renderNode: RenderNode = RenderNode.create("Compose", ownerView)
    override var parentScope: ParentScope? = null
    var layerPaint: Paint? = null
    var cachedMatrix: Matrix? = null
    var hasOutline = false
    var pivotCentered = false
    /**
     * Initial values fill only the backing fields; the node keeps its own values until a setter
     * runs.
     */
    override var translationX: Float = 0f
        set(value) {
            field = value
            renderNode.translationX = value
        }
    override var translationY: Float = 0f
        set(value) {
            field = value
            renderNode.translationY = value
        }
    override var elevation: Float = 0f
        set(value) {
            field = value
            renderNode.elevation = value
        }
    override var rotationY: Float = 0f
        set(value) {
            field = value
            renderNode.rotationY = value
        }
    override var rotationZ: Float = 0f
        set(value) {
            field = value
            renderNode.rotation = value
        }
    var clipEnabled = false
    /**
     * Together with clipEnabled, these record the desired clip and what was last pushed to the
     * node, so updateClipping can skip node calls that would change nothing.
     */
    var clipToBoundsApplied = false
    var clipToOutlineApplied = false
    /**
     * Both sizes pack the width in the upper 32 bits and the height in the lower 32 bits.
     */
    var size: Long = 0L
    var outlineSize: Long = 0L
    override var layerType: Int = 0
        set(value) {
            field = value
            updateLayerType()
        }
    override var blendMode: Int = 3
        set(value) {
            // Any value other than the initial 3 forces mode 1 through updateLayerType. The paint
            // that carries the transfer mode is created on the first change and reused afterwards.
            if (field == value) return
            field = value
            var paint = layerPaint
            if (paint == null) {
                paint = Paint()
                layerPaint = paint
            }
            paint.xfermode = PorterDuffXfermode(ColorFactory.toPorterDuffMode(value))
            updateLayerType()
        }
    override var alpha: Float = 1.0f
        set(value) {
            field = value
            renderNode.alpha = value
        }
    override var scaleX: Float = 1.0f
        set(value) {
            field = value
            renderNode.scaleX = value
        }
    override var scaleY: Float = 1.0f
        set(value) {
            field = value
            renderNode.scaleY = value
        }
    override var ambientShadowColor: Long = ColorValue.DEFAULT
        set(value) {
            // Below API 28 the value is dropped and the field keeps its default, so reading it
            // back does not return what was set.
            if (Build.VERSION.SDK_INT >= 28) {
                field = value
                RenderNodeApi28.setAmbientShadowColor(renderNode, ColorFactory.toArgb(value))
            }
        }
    override var spotShadowColor: Long = ColorValue.DEFAULT
        set(value) {
            if (Build.VERSION.SDK_INT >= 28) {
                field = value
                RenderNodeApi28.setSpotShadowColor(renderNode, ColorFactory.toArgb(value))
            }
        }
    override var cameraDistance: Float = 8.0f
        set(value) {
            field = value
            // The render node takes the camera distance negated.
            renderNode.cameraDistance = -value
        }

    /**
     * Mode 1 sets node layer type 2 with overlapping rendering on. Mode 2 keeps layer type 0 but
     * turns overlapping rendering off. Any other mode keeps type 0 with overlapping rendering on.
     * The layer paint, which stays null until a blend mode is set, is passed in every case.
     */
    fun applyLayerType(mode: Int) {
        val renderNode = renderNode
        when (mode) {
            1 -> {
                renderNode.setLayerType(2)
                renderNode.setLayerPaint(layerPaint)
                renderNode.setHasOverlappingRendering(true)
            }
            2 -> {
                renderNode.setLayerType(0)
                renderNode.setLayerPaint(layerPaint)
                renderNode.setHasOverlappingRendering(false)
            }
            else -> {
                renderNode.setLayerType(0)
                renderNode.setLayerPaint(layerPaint)
                renderNode.setHasOverlappingRendering(true)
            }
        }
    }
    /**
     * Clipping enabled with an outline clips to the outline, enabled without one clips to bounds,
     * and disabled clears both. Example: setClipping(true) followed by setOutline with a non-null
     * outline moves the node from bounds clipping to outline clipping.
     */
    fun updateClipping() {
        val clip = clipEnabled && !hasOutline
        val shadowInScope = clipEnabled && hasOutline
        if (clip != clipToBoundsApplied) {
            clipToBoundsApplied = clip
            renderNode.setClipToBounds(clip)
        }
        if (shadowInScope != clipToOutlineApplied) {
            clipToOutlineApplied = shadowInScope
            renderNode.clipToOutline = shadowInScope
        }
    }
    /**
     * Mode 1 wins whenever it is requested or the blend mode is not 3. Example: layerType 2 with
     * blendMode 3 applies mode 2, but layerType 2 with any other blend mode applies mode 1.
     */
    fun updateLayerType() {
        val currentMode = layerType
        if (currentMode == 1 || blendMode != 3) {
            applyLayerType(1)
        } else {
            applyLayerType(currentMode)
        }
    }

    init {
        // The first instance re-applies every render node property to its current value once.
        if (sFirstInit.getAndSet(false)) {
            renderNode.scaleX = renderNode.scaleX
            renderNode.scaleY = renderNode.scaleY
            renderNode.translationX = renderNode.translationX
            renderNode.translationY = renderNode.translationY
            renderNode.elevation = renderNode.elevation
            renderNode.rotation = renderNode.rotation
            renderNode.rotationX = renderNode.rotationX
            renderNode.rotationY = renderNode.rotationY
            renderNode.cameraDistance = renderNode.cameraDistance
            renderNode.pivotX = renderNode.pivotX
            renderNode.pivotY = renderNode.pivotY
            renderNode.clipToOutline = renderNode.clipToOutline
            renderNode.setClipToBounds(false)
            renderNode.alpha = renderNode.alpha
            renderNode.isValid
            renderNode.setLeftTopRightBottom(0, 0, 0, 0)
            renderNode.offsetLeftAndRight(0)
            renderNode.offsetTopAndBottom(0)
            if (Build.VERSION.SDK_INT >= 28) {
                RenderNodeApi28.setAmbientShadowColor(renderNode, RenderNodeApi28.getAmbientShadowColor(renderNode))
                RenderNodeApi28.setSpotShadowColor(renderNode, RenderNodeApi28.getSpotShadowColor(renderNode))
            }
            RenderNodeCompat.discardDisplayList(renderNode)
            renderNode.setLayerType(0)
            renderNode.setHasOverlappingRendering(renderNode.hasOverlappingRendering())
        }
        // Every instance then starts with bounds clipping off and mode 0 settings, which match the
        // initial field values.
        renderNode.setClipToBounds(false)
        applyLayerType(0)
    }

    companion object {
        @kotlin.jvm.JvmField
        val sFirstInit: AtomicBoolean = AtomicBoolean(true)
    }

    override val colorFilter: LayerColorFilter?
        get() = null
    /**
     * The same Matrix object is refilled on each read, so a caller that keeps it will see it
     * change on the next read.
     */
    override val matrix: Matrix
        get() {
            var newMatrix = cachedMatrix
            if (newMatrix == null) {
                newMatrix = Matrix()
                cachedMatrix = newMatrix
            }
            renderNode.getMatrix(newMatrix)
            return newMatrix
        }
    override val shadowElevation: Float
        get() = 0.0f
    override val isValid: Boolean
        get() = renderNode.isValid
    override fun setOutline(outline: Outline?, outlineSize: Long) {
        // The outline size is kept so that drawInto records a display list large enough for the
        // outline. hasOutline is true exactly when an outline is given.
        this.outlineSize = outlineSize
        renderNode.setOutline(outline)
        var isValid = false
        if (outline != null) {
            isValid = true
        }
        hasOutline = isValid
        updateClipping()
    }
    override fun draw(scope: DrawScope) {
        // The scope's canvas must be a DisplayListCanvas, or the cast throws.
        val canvas = CanvasConverter.toAndroidCanvas(scope)
        (canvas as DisplayListCanvas).drawRenderNode(renderNode)
    }
    override fun discardDisplayList() {
        RenderNodeCompat.discardDisplayList(renderNode)
    }
    override fun drawInto(density: Density, layoutDirection: Density2, layer: LessonTextStyle, block: LayerDrawBlock) {
        // Records at the larger of size and outlineSize in each dimension. Example: size 100x50
        // with outlineSize 120x40 records at 120x50.
        val canvas = renderNode.start(
            maxOf((size shr 32).toInt(), (outlineSize shr 32).toInt()),
            maxOf((size and 0xffffffffL).toInt(), (outlineSize and 0xffffffffL).toInt())
        )
        try {
            val androidCanvas = graphicsSpec.androidCanvas
            // The spec's canvas wrapper is pointed at the recording canvas for the block and set
            // back to the previous canvas afterwards.
            val previousCanvas = androidCanvas.internalCanvas
            androidCanvas.internalCanvas = canvas as Canvas
            val owner = canvasHolder
            val drawContext = owner.drawContext
            val newSize = MathUtils.toSize(size)
            val drawParams = (drawContext.owner as LayerOwner).drawParams
            // The previous density, layout direction, canvas, size and layer are saved so the
            // finally block below can put the shared draw context back even if the block throws.
            val previousDensity = drawParams.density
            val previousLayoutDirection = drawParams.layoutDirection
            val previousScope = drawContext.getCanvas()
            val previousSize = drawContext.getSize()
            val previousTextStyle = drawContext.graphicsLayer
            drawContext.setDensity(density)
            drawContext.setLayoutDirection(layoutDirection)
            drawContext.setCanvas(androidCanvas)
            drawContext.setSize(newSize)
            drawContext.graphicsLayer = layer
            // The save and restore pair keeps any canvas transforms the block applies from
            // outlasting it.
            androidCanvas.save()
            try {
                block.invoke(owner)
            } finally {
                androidCanvas.restore()
                drawContext.setDensity(previousDensity)
                drawContext.setLayoutDirection(previousLayoutDirection)
                drawContext.setCanvas(previousScope)
                drawContext.setSize(previousSize)
                drawContext.graphicsLayer = previousTextStyle
            }
            androidCanvas.internalCanvas = previousCanvas
        }
        finally {
            // Ending the recording in the outer finally closes the display list even when setup or
            // the block fails.
            renderNode.end(canvas)
        }
    }
    override fun resetRotationX() {
        renderNode.rotationX = 0.0f
    }
    override fun setClipping(value: Boolean) {
        clipEnabled = value
        updateClipping()
    }
    override fun setPivot(pivot: Long) {
        // When the masked pivot equals the fixed pattern, the pivot is centered at half the
        // current size and later size changes keep it centered. Otherwise the upper and lower 32
        // bits are read as float bits for X and Y.
        if ((pivot and 9223372034707292159L) == 9205357640488583168L) {
            pivotCentered = true
            renderNode.pivotX = (size shr 32).toInt().toFloat() / 2.0f
            renderNode.pivotY = (size and 0xffffffffL).toInt().toFloat() / 2.0f
        } else {
            pivotCentered = false
            renderNode.pivotX = java.lang.Float.intBitsToFloat((pivot shr 32).toInt())
            renderNode.pivotY = java.lang.Float.intBitsToFloat((pivot and 0xffffffffL).toInt())
        }
    }
    override fun setPosition(size: Long, left: Int, top: Int) {
        // Bounds run from left and top to left plus width and top plus height. Example: left 10,
        // top 20 and size 100x50 give (10, 20, 110, 70) and, when the pivot is centered, a pivot
        // of (50, 25). The pivot is recomputed only when the size actually changes.
        renderNode.setLeftTopRightBottom(left, top, left + (size shr 32).toInt(), top + (size and 0xffffffffL).toInt())
        if (!SizeEquality.areEqual(this.size, size)) {
            if (pivotCentered) {
                renderNode.pivotX = (size shr 32).toInt().toFloat() / 2.0f
                renderNode.pivotY = (size and 0xffffffffL).toInt().toFloat() / 2.0f
            }
            this.size = size
        }
    }
    /**
     * Pushes the derived layer mode to the node again without changing any field.
     */
    override fun reapplyLayerType() = updateLayerType()
}
