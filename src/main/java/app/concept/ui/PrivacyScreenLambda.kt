package app.concept.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.beltedex.shared.repository.PlanRecord

/**
 * A screen's top bar as a composable lambda; kind 3 is the exam-scope editor's: "Plan scope" over
 * the plan's exam, and a back arrow that runs onBack.
 */
class PrivacyScreenLambda(
    @Suppress("unused") private val colors: Any?,
    private val plan: MutableState<*>,
    private val onBack: () -> Unit,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        app.session.ui.runComposable(composer, changed) { TopBar() }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun TopBar() {
        val exam = (plan.value as? PlanRecord)?.examName.orEmpty()
        TopAppBar(
            title = { Text(if (exam.isBlank()) "Plan scope" else "Plan scope · $exam") },
            navigationIcon = {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
            },
        )
    }
}
