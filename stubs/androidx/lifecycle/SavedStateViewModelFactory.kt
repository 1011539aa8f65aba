// Stands in for androidx.lifecycle.SavedStateViewModelFactory, the default factory of a navigation entry: the
// desktop build of lifecycle-viewmodel-savedstate creates no ViewModel at all, whereas Android's builds one by
// its (Application) or no-argument constructor. This does the same, with the Application the host runs, so
// that viewModel() inside a destination makes the app's AndroidViewModels (PlaybackViewModel).
package androidx.lifecycle

import android.app.Application
import androidx.lifecycle.viewmodel.CreationExtras
import org.robolectric.RuntimeEnvironment
import kotlin.reflect.KClass

class SavedStateViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        val type = modelClass.java
        if (AndroidViewModel::class.java.isAssignableFrom(type)) {
            return type.getConstructor(Application::class.java).newInstance(RuntimeEnvironment.getApplication())
        }
        return type.getDeclaredConstructor().newInstance()
    }
}
