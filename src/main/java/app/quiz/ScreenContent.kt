package app.quiz

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.navigation.routes.GraphBForms
import kotlinx.coroutines.CoroutineScope

/**
 * A tab body of graph B's tab shell, drawn inside the tab bar's padding; [kind] 1 is the HOME
 * tab's today screen.
 */
class ScreenContent(
    scope: CoroutineScope,
    val navController: NavController,
    context: Context,
    kind: Int,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        GraphBForms.homeTabContent(padding, navController, composer, changed)
    }
}
