// Stand-in for androidx.lifecycle.AndroidViewModel (Android-only in lifecycle-viewmodel): a ViewModel that
// holds the Application.
package androidx.lifecycle

import android.app.Application

open class AndroidViewModel(private val application: Application) : ViewModel() {
    @Suppress("UNCHECKED_CAST")
    fun <T : Application> getApplication(): T = application as T
}
