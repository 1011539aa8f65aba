/*
 * Hands Uri inputs whose scheme is "data" to DataUriFetcher.
 */
package app.session

import android.net.Uri
import coil.ImageLoader
import coil.fetch.Fetcher
import coil.request.Options

class DataUriFetcherFactory : Fetcher.Factory<Uri> {
    public override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher? {
        // Returning null for any other scheme leaves the request to other factories.
        if (data.scheme == "data") {
            return DataUriFetcher(data, options)
        }
        return null
    }
}
