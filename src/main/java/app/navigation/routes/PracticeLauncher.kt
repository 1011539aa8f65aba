/*
 * Starts a practice session coroutine for the chosen concept once launchGeneration is above zero;
 * until then it launches nothing and only shows a toast.
 */
package app.navigation.routes

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import coroutines.launch
import androidx.navigation.NavController
class PracticeLauncher(
    private val scope: CoroutineScope,
    private val context: Context,
    private val navigator: NavController,
) : Function3<String, String, String, Unit> {
    override fun invoke(conceptId: String, conceptName: String, subject: String) {
        // Read once so the check and the launched coroutine use the same value.
        val slot = launchGeneration
        if (slot > 0) {
            scope.launch(block = HubSessionCoroutine(slot, conceptId, navigator, context, conceptName, subject))
        } else {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, "Still loading your plan — one moment.", 0).show()
        }
    }
}
