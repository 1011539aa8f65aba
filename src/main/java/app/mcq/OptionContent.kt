package app.mcq

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.quiz.TokenSemanticsLambda
import app.theme.AppColors
import app.ui.AbstractBinaryEncoder
import com.beltedex.shared.model.MCQOption

/**
 * A multiple-choice option's card body: its label, then its text (math as written), the label in the primary colour while
 * selected; a screen reader reads the label, with ", selected" while it is (app.quiz.TokenSemanticsLambda).
 */
class OptionContent(kind: Int, private val option: MCQOption, private val selected: Boolean) {
    @Composable
    operator fun invoke(scope: Any?) {
        val colors = AppColors.current
        Row(Modifier.padding(14.dp).semantics(properties = TokenSemanticsLambda(option.label, selected)), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(option.label, color = if (selected) colors.primary else colors.textSecondary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            AbstractBinaryEncoder.KatexMathView(option.textMd, null, 15f)
        }
    }
}
