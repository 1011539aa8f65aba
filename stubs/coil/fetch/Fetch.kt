// Stand-in for Coil's fetch package (coil.fetch; Android-only library): the fetcher interface that the app's
// own fetchers implement, and what a fetch returns.
package coil.fetch

import coil.ImageLoader
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.request.Options

fun interface Fetcher {
    suspend fun fetch(): FetchResult?

    fun interface Factory<T : Any> {
        fun create(data: T, options: Options, imageLoader: ImageLoader): Fetcher?
    }
}

sealed class FetchResult

class SourceResult(val source: ImageSource, val mimeType: String?, val dataSource: DataSource) : FetchResult()
