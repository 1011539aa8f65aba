/*
 * Supplies the exam-scope editor's top app bar as a function object that takes a composer and a
 * changed mask and runs its body through runComposable. The plan state is read during composition,
 * so the exam name in the title follows that state.
 */
package app.concept.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.session.ui.runComposable
import app.theme.BelteDexColors
import com.beltedex.shared.repository.PlanRecord

/**
 * The exam-scope editor's top bar (kind 3): "Exam scope" over the plan's exam name from [plan], and a back
 * arrow that calls [onBack], in the palette's colours.
 */
class PrivacyScreenLambda(
    private val colors: BelteDexColors, private val plan: MutableState<*>, private val onBack: () -> Unit,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * material3 marks TopAppBar as experimental, so this opt-in is needed to call it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
        // A null state or a value that is not a PlanRecord gives an empty name; a blank name
        // leaves the title as just "Exam scope".
        val exam = (plan.value as? PlanRecord)?.examName.orEmpty()
        // The background and textPrimary longs are unpacked with Color(ULong) for the container,
        // the title and the arrow.
        TopAppBar(
            title = { Text(if (exam.isBlank()) "Exam scope" else "Exam scope · $exam") },
            navigationIcon = {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = Color(colors.background.toULong()), titleContentColor = Color(colors.textPrimary.toULong()),
                navigationIconContentColor = Color(colors.textPrimary.toULong()),
            ),
        )
    }
}
