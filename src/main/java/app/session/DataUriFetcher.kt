/*
 * Decodes a data URI in memory for Coil: the text after the first comma is Base64-decoded or
 * percent-decoded and returned as an image source with its declared MIME type.
 */
package app.session

import android.net.Uri
import android.util.Base64
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import coil.request.Options
import okio.Buffer
import java.net.URLDecoder

class DataUriFetcher(val dataUri: Uri, val options: Options) : Fetcher {

    override suspend fun fetch(): FetchResult {
        val dataUriString: String = this.dataUri.toString()
        val commaIndex: Int = dataUriString.indexOf(',')
        // The comma is required, and everything between "data:" and it is treated as the media
        // type.
        if (!dataUriString.startsWith("data:") || commaIndex <= 0) {
            throw IllegalArgumentException("malformed data URI")
        }
        val mediaType: String = dataUriString.substring(5, commaIndex)
        val dataPart: String = dataUriString.substring(commaIndex + 1)
        // Base64 is used only when the media type ends with ";base64", in any letter case;
        // otherwise the payload is percent-decoded as UTF-8.
        val bytes: ByteArray = if (mediaType.endsWith(";base64", true)) Base64.decode(dataPart, 0) else URLDecoder.decode(dataPart, "UTF-8").toByteArray(Charsets.UTF_8)
        val mimeType: String = mediaType.substringBefore(";base64").substringBefore(';')
        // For "data:image/png;base64,..." the MIME type is "image/png"; for "data:,hello" it is
        // blank, so null is reported.
        val v13: String? = if (mimeType.isBlank()) null else mimeType
        val buffer: Buffer = Buffer()
        buffer.write(bytes)
        return SourceResult(ImageSource(buffer, this.options.context), v13, DataSource.MEMORY)
    }
}
