package chips

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import app.session.ui.runComposable
import theme.AppColors

/**
 * The Brain Map bar's chip contents by variant: 9 "All" (every memory), 26 "Hidden" (those hidden from the tutor, as
 * MemoryUnit's hidden flag marks them).
 */
class ChipContentLambda(private val colors: AppColors, private val variant: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = runComposable(composer, changed) {
        Text(if (variant == 26) "Hidden" else "All", color = colors.textPrimary, fontSize = 12.sp)
    }
}
