// Stand-in for Coil's image loader (coil.*; Coil 2 is an Android-only library built for Android's Compose):
// fetches an image's bytes through the app's registered fetchers or the loader's OkHttp client, and decodes
// them with Skia (bitmaps) or Skia's SVG module (svg). Called members only.
package coil

import android.content.Context
import android.net.Uri
import coil.decode.SvgDecoder
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import coil.request.ImageRequest
import coil.request.Options
import coil.size.Size
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.jetbrains.skia.Data
import org.jetbrains.skia.Image
import org.jetbrains.skia.Surface
import org.jetbrains.skia.svg.SVGDOM
import java.io.File

/** An Application that builds the app-wide loader. */
interface ImageLoaderFactory {
    fun newImageLoader(): ImageLoader
}

class ComponentRegistry private constructor(internal val fetchers: List<Pair<Fetcher.Factory<*>, Class<*>>>, internal val svg: Boolean) {
    class Builder {
        private val fetchers = ArrayList<Pair<Fetcher.Factory<*>, Class<*>>>()
        private var svg = false
        fun <T : Any> add(factory: Fetcher.Factory<T>, type: Class<T>) = apply { fetchers += factory to type }
        fun add(factory: SvgDecoder.Factory) = apply { svg = true }
        fun build() = ComponentRegistry(fetchers.toList(), svg)
    }
}

class ImageLoader private constructor(
    private val context: Context,
    private val client: OkHttpClient,
    private val components: ComponentRegistry,
) {
    private val memory = object : LinkedHashMap<String, Image>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Image>?) = size > 32
    }

    class Builder(context: Context) {
        private val context = context.applicationContext ?: context
        private var client: OkHttpClient? = null
        private var components = ComponentRegistry.Builder().build()
        fun okHttpClient(client: OkHttpClient) = apply { this.client = client }
        fun components(registry: ComponentRegistry) = apply { components = registry }
        fun crossfade(enable: Boolean) = this
        fun build() = ImageLoader(context, client ?: OkHttpClient(), components)

        companion object {
            /** The default call factory (R8's name a), used when none is given: a plain OkHttpClient. */
            @JvmStatic
            fun a(): OkHttpClient = OkHttpClient()
        }
    }

    /** Loads and decodes [model] (a URL, Uri, File, byte array or ImageRequest); null when there is nothing to load. */
    internal suspend fun load(model: Any?): Image? {
        val request = model as? ImageRequest
        val data = request?.data ?: model ?: return null
        val key = request?.memoryCacheKey ?: data.toString()
        synchronized(memory) { memory[key] }?.let { return it }
        val image = withContext(Dispatchers.IO) {
            val (bytes, mime) = fetch(data, request?.size ?: Size.ORIGINAL)
            decode(bytes, mime, request?.size ?: Size.ORIGINAL)
        }
        synchronized(memory) { memory[key] = image }
        return image
    }

    private suspend fun fetch(data: Any, size: Size): Pair<ByteArray, String?> {
        val candidates = if (data is String) listOf(data, Uri.parse(data)) else listOf(data)
        val options = Options(context, size)
        for (value in candidates) for ((factory, type) in components.fetchers) {
            if (!type.isInstance(value)) continue
            @Suppress("UNCHECKED_CAST")
            val fetcher = (factory as Fetcher.Factory<Any>).create(value, options, this) ?: continue
            val result = fetcher.fetch() as SourceResult
            return result.source.source.readByteArray() to result.mimeType
        }
        return when {
            data is ByteArray -> data to null
            data is File -> data.readBytes() to null
            data.toString().startsWith("http://") || data.toString().startsWith("https://") ->
                client.newCall(Request.Builder().url(data.toString()).build()).execute().use { response ->
                    check(response.isSuccessful) { "HTTP ${response.code} for $data" }
                    response.body!!.bytes() to response.header("Content-Type")
                }
            data is Uri && data.scheme == "file" -> File(data.path!!).readBytes() to null
            else -> error("no fetcher for $data")
        }
    }

    private fun decode(bytes: ByteArray, mime: String?, size: Size): Image {
        val head = String(bytes, 0, minOf(bytes.size, 256), Charsets.UTF_8).trimStart()
        val svg = mime?.contains("svg") == true || head.startsWith("<svg") || (head.startsWith("<?xml") && head.contains("<svg"))
        if (!svg) return Image.makeFromEncoded(bytes)
        check(components.svg) { "no decoder for SVG" }
        val dom = SVGDOM(Data.makeFromBytes(bytes))
        val root = dom.root
        val iw = root?.width?.value?.takeIf { it > 0 } ?: 512f
        val ih = root?.height?.value?.takeIf { it > 0 } ?: 512f
        // A requested size holds the drawing scaled to fit inside it, its aspect ratio kept.
        val scale = if (size.width > 0 && size.height > 0) minOf(size.width / iw, size.height / ih) else 1f
        dom.setContainerSize(iw, ih)
        val surface = Surface.makeRasterN32Premul((iw * scale).toInt(), (ih * scale).toInt())
        surface.canvas.scale(scale, scale)
        dom.render(surface.canvas)
        return surface.makeImageSnapshot()
    }

    internal companion object {
        private var shared: ImageLoader? = null

        /** The app-wide loader: the one the Application builds, else a plain one. */
        fun of(context: Context): ImageLoader = synchronized(this) {
            shared ?: ((context.applicationContext as? ImageLoaderFactory)?.newImageLoader()
                ?: Builder(context).build()).also { shared = it }
        }
    }
}
