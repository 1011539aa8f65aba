// Stand-in for Coil's Compose API (coil.compose; Coil 2's is built for Android's Compose): a painter that loads
// its model through the app-wide coil.ImageLoader and draws the decoded image, and AsyncImage on top of it.
package coil.compose

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.request.SuccessResult
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads the model through the app-wide loader, moving from Loading to Success, Error, or Empty
 * when the loader returns null; AsyncImage reloads whenever the model changes and reports each new
 * Success to the latest onSuccess. Loading and Error carry no painter here, unlike Coil's
 * placeholder and error images.
 */
class AsyncImagePainter internal constructor(private val filterQuality: FilterQuality) : Painter() {
    var state: State by mutableStateOf(State.Empty)
        private set

    sealed class State {
        abstract val painter: Painter?
        object Empty : State() { override val painter: Painter? get() = null }
        class Loading(override val painter: Painter?) : State()
        class Success(override val painter: Painter, val result: SuccessResult) : State()
        class Error(override val painter: Painter?, val throwable: Throwable) : State()
    }

    override val intrinsicSize: Size get() = state.painter?.intrinsicSize ?: Size.Unspecified

    override fun DrawScope.onDraw() {
        state.painter?.apply { draw(size) }
    }

    internal suspend fun load(loader: ImageLoader, model: Any?) {
        state = State.Loading(null)
        state = try {
            val image = loader.load(model) ?: return run { state = State.Empty }
            val bitmap = image.toComposeImageBitmap()
            State.Success(BitmapPainter(bitmap, filterQuality = filterQuality), SuccessResult(SizedDrawable(image.width, image.height), model as? coil.request.ImageRequest))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            State.Error(null, e)
        }
    }
}

/** The loaded image as a Drawable that reports its size (the app reads intrinsicWidth/Height). */
private class SizedDrawable(private val w: Int, private val h: Int) : Drawable() {
    override fun getIntrinsicWidth() = w
    override fun getIntrinsicHeight() = h
    /**
     * Draws nothing in this stub, unlike the drawable in Coil's SuccessResult, which draws the
     * image.
     */
    override fun draw(canvas: Canvas) {}
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    @Deprecated("Deprecated in Android")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}

@Composable
fun rememberAsyncImagePainter(model: Any?, filterQuality: FilterQuality = DrawScope.DefaultFilterQuality): AsyncImagePainter {
    val context = LocalContext.current
    val painter = remember { AsyncImagePainter(filterQuality) }
    LaunchedEffect(model) { painter.load(ImageLoader.of(context), model) }
    return painter
}

@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
) {
    val painter = rememberAsyncImagePainter(model)
    val callback by rememberUpdatedState(onSuccess)
    val state = painter.state
    LaunchedEffect(state) { if (state is AsyncImagePainter.State.Success) callback?.invoke(state) }
    Image(painter, contentDescription, modifier, alignment, contentScale)
}
