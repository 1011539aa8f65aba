// Part of the device stand-in (no phone here): the system's document picker's side, a content provider
// (authority "device.picker") that serves the files handed to the app by Phone.pick, as the system's documents
// provider serves a picked document: content://device.picker/N/NAME opens the file and answers its name, size
// and type (from its name), as the app's FileProvider answers for its own files.
package device

import android.net.Uri
import androidx.core.content.FileProvider
import org.robolectric.Robolectric
import java.io.File
import java.io.FileNotFoundException

class PickedFiles : FileProvider() {
    companion object {
        const val AUTHORITY = "device.picker"
        private val files = ArrayList<File>()

        /** The content Uri under which the app may read [file]. */
        fun add(file: File): Uri {
            Robolectric.setupContentProvider(PickedFiles::class.java, AUTHORITY)
            files += file.absoluteFile
            return Uri.Builder().scheme("content").authority(AUTHORITY).appendPath((files.size - 1).toString()).appendPath(file.name).build()
        }
    }

    override fun fileOf(uri: Uri): File =
        uri.pathSegments.firstOrNull()?.toIntOrNull()?.let { files.getOrNull(it) } ?: throw FileNotFoundException("No file $uri")
}
