/*
 * Builds the sheet as a composable function object: invoke wraps its body in runComposable, so the
 * caller hands in the composer and change flags directly. The typed doubt lives in remembered
 * draft state; Send passes that text to the session store and clears it, while the full-width
 * button calls onBack.
 */
package app.session.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.beltedex.shared.store.SessionStore

/**
 * The prompt that the session's scaffold shows over its dimmed screen: a sheet at the bottom with
 * the title, the subtitle in the prompt's colour, the doubt's field (sent as the lesson's typed
 * utterance, which the tutor answers in Q&A mode) and the way back to the lesson.
 */
class DefaultPromptBottomSheet(
    val onBack: () -> Unit,
    val sessionStore: SessionStore,
    val sessionId: Long?,
    val title: String,
    val color: Long,
    val subtitle: String,
) : (Composer, Int) -> Unit {
    /**
     * runComposable turns the block into content composed with the given composer and changed
     * flags.
     */
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
        val colors = AppColors.current
        // The full-size box with BottomCenter alignment pins the column to the screen's bottom
        // edge.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            Column(
                Modifier.fillMaxWidth().background(colors.surface, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)).padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(title, color = colors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                // The blank check drops the subtitle line entirely; color is a packed long whose
                // bits rebuild the Color through toULong.
                if (subtitle.isNotBlank()) Text(subtitle, color = Color(color.toULong()), fontSize = 14.sp)
                // remember keeps the draft across recompositions of this sheet, starting empty.
                val draft = remember { mutableStateOf("") }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the field all the row's width left after the Send button.
                    OutlinedTextField(
                        draft.value, { draft.value = it }, Modifier.weight(1f),
                        placeholder = lambdaOf<@Composable () -> Unit>(ExtraStyleKeys.doubtPlaceholder),
                    )
                    // utterance reads the draft before it is reset, so the sent text is the typed
                    // one and the field then starts empty.
                    TextButton(onClick = { sessionStore.utterance(draft.value); draft.value = "" }) { Text("Send") }
                }
                // The button's label, like the field's placeholder, is a composable looked up from
                // ExtraStyleKeys through lambdaOf.
                Button(onBack, Modifier.fillMaxWidth(), content = lambdaOf<@Composable RowScope.() -> Unit>(ExtraStyleKeys.backToLessonButton))
            }
        }
    }
}
