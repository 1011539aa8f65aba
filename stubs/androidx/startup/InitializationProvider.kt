// Stand-in for androidx.startup.InitializationProvider (startup-runtime is Android-only): the content provider
// that the manifest declares, so that the system creates it before the Application's onCreate; it hands its
// meta-data (each initializer's class name, valued "androidx.startup") to the first commit's app.startup.AppInitializer.
package androidx.startup

import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.net.Uri
import app.startup.AppInitializer

class InitializationProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        val context = context!!
        val info = context.packageManager.getProviderInfo(ComponentName(context, InitializationProvider::class.java), PackageManager.GET_META_DATA)
        AppInitializer.getInstance(context).discoverAndInitialize(info.metaData)
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) =
        throw IllegalStateException("Not allowed.")
    override fun getType(uri: Uri) = throw IllegalStateException("Not allowed.")
    override fun insert(uri: Uri, values: ContentValues?) = throw IllegalStateException("Not allowed.")
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = throw IllegalStateException("Not allowed.")
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) =
        throw IllegalStateException("Not allowed.")
}
