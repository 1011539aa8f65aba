// Stand-in for Coil's request package (coil.request; Android-only library): an image request as the app
// builds it, and the options a fetcher gets.
package coil.request

import android.content.Context
import android.graphics.drawable.Drawable
import coil.size.Size

enum class CachePolicy { ENABLED, READ_ONLY, WRITE_ONLY, DISABLED }

class Options(val context: Context, val size: Size = Size.ORIGINAL)

/** As Coil's, a request equals one for the same image at the same size, so a recomposition doesn't load it again. */
data class ImageRequest private constructor(
    val context: Context,
    val data: Any?,
    val size: Size,
    val memoryCacheKey: String?,
) {
    class Builder(private val context: Context) {
        private var data: Any? = null
        private var size = Size.ORIGINAL
        private var memoryCacheKey: String? = null
        fun data(data: Any?) = apply { this.data = data }
        fun size(size: Size) = apply { this.size = size }
        fun crossfade(enable: Boolean) = this
        fun diskCachePolicy(policy: CachePolicy) = this
        fun memoryCachePolicy(policy: CachePolicy) = this
        fun memoryCacheKey(key: String?) = apply { memoryCacheKey = key }
        fun placeholderMemoryCacheKey(key: String?) = this
        fun build() = ImageRequest(context, data, size, memoryCacheKey)
    }
}

/** A loaded image: [drawable] reports the image's own size. */
class SuccessResult(val drawable: Drawable, val request: ImageRequest?)
