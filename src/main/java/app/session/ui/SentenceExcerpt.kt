@file:[JvmName("SessionScreenKt") JvmMultifileClass]
package app.session.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * An excerpt of a lesson's sentences under its title: the sentence at the index [current] holds is
 * drawn in [color], the others muted.
 */
fun showSentenceExcerpt(title: String, sentences: List<*>, current: State<*>, color: Long, composer: Composer, changed: Int) =
    runComposable(composer, changed) { SentenceExcerpt(title, sentences, current, Color(color.toULong())) }

@Composable
private fun SentenceExcerpt(title: String, sentences: List<*>, current: State<*>, color: Color) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(title, fontWeight = FontWeight.SemiBold, color = AppColors.current.textPrimary)
        sentences.forEachIndexed { i, sentence ->
            Text(sentence.toString(), color = if (i == current.value) color else AppColors.current.textSecondary)
        }
    }
}
