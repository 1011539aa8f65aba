/*
 * Draws a gap card's body from its GapInfo and reads the misconception again each time it is
 * invoked with a composer.
 */
package app.gap.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.session.ui.runComposable
import app.theme.AppColors
import com.beltedex.shared.repository.GapInfo

/** A gap's card body by kind; kind 9 is the gap review's common-mistake card: "Common mistake" over the misconception. */
class GapCardContent(private val info: GapInfo, kind: Int) : (Any?, Composer, Int) -> Unit {
    /**
     * Neither the scope argument nor the kind changes the output, so every kind draws this same
     * card.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = runComposable(composer, changed) {
        Column(Modifier.padding(14.dp)) {
            Text("Common mistake", color = AppColors.current.accent, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            // A null misconception leaves an empty line under the heading.
            Text(info.misconception.orEmpty(), color = AppColors.current.textPrimary, fontSize = 14.sp)
        }
    }
}
