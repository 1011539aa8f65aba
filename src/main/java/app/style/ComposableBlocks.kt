package app.style

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import com.beltedex.shared.repository.PlanScheduleItem

/**
 * Small composable blocks in the compiled (composer, changed) form; `kind` selects one. Kind 8 is a schedule
 * card's open button icon, described by the item's kind.
 */
@Suppress("UNCHECKED_CAST")
class ComposableBlocks(private val payload: Any?, private val kind: Int) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        when (kind) {
            else -> Icon(
                Icons.AutoMirrored.Filled.OpenInNew,
                contentDescription = "Open ${(payload as PlanScheduleItem).kind}".trim(),
                modifier = Modifier.size(18.dp),
            )
        }
    }

    override fun invoke(composer: Composer, changed: Int) =
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
}
