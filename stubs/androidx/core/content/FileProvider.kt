// Stand-in for androidx.core.content.FileProvider (Android-only): content Uris for files under the app's
// cache directory (the one root the app shares); other files are refused as the real provider refuses them.
package androidx.core.content

import android.content.Context
import android.net.Uri
import java.io.File

object FileProvider {
    @JvmStatic
    fun getUriForFile(context: Context, authority: String, file: File): Uri {
        val root = context.cacheDir.canonicalFile
        val path = file.canonicalFile
        require(path.path.startsWith(root.path + File.separator)) { "Failed to find configured root that contains $path" }
        return Uri.Builder().scheme("content").authority(authority)
            .encodedPath("/cache/" + Uri.encode(path.relativeTo(root).path, "/")).build()
    }
}
