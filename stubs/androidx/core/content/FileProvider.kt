// Stand-in for androidx.core.content.FileProvider (Android-only): content Uris for files under the app's
// cache directory (the one root the app shares); other files are refused as the real provider refuses them.
// The manifest declares it as the app's "<package>.fileprovider", so that another app (the camera) can write
// a file that the app handed it and the app reads the file back through its ContentResolver.
package androidx.core.content

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import java.io.File
import java.io.FileNotFoundException
import java.net.URLConnection

open class FileProvider : ContentProvider() {
    companion object {
        @JvmStatic
        fun getUriForFile(context: Context, authority: String, file: File): Uri {
            val root = context.cacheDir.canonicalFile
            val path = file.canonicalFile
            require(path.path.startsWith(root.path + File.separator)) { "Failed to find configured root that contains $path" }
            return Uri.Builder().scheme("content").authority(authority)
                .encodedPath("/cache/" + Uri.encode(path.relativeTo(root).path, "/")).build()
        }
    }

    /** The file under the cache directory that [uri] names (device.PickedFiles, the system picker's side, names its own). */
    protected open fun fileOf(uri: Uri): File {
        val segments = uri.pathSegments
        val root = context!!.cacheDir.canonicalFile
        val file = File(root, segments.drop(1).joinToString(File.separator)).canonicalFile
        if (segments.firstOrNull() != "cache" || !file.path.startsWith(root.path + File.separator)) throw FileNotFoundException("No root for $uri")
        return file
    }

    override fun onCreate() = true

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode))

    override fun getType(uri: Uri): String =
        URLConnection.guessContentTypeFromName(fileOf(uri).name) ?: "application/octet-stream"

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val file = fileOf(uri)
        return MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>(file.name, file.length())) }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw UnsupportedOperationException("No external inserts")
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int =
        throw UnsupportedOperationException("No external updates")
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =
        throw UnsupportedOperationException("No external deletes")
}
