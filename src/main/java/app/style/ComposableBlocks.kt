package app.style

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material.icons.outlined.PushPin
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.beltedex.shared.repository.PlanScheduleItem

/**
 * Small composable blocks in the compiled (composer, changed) form; `kind` selects one. Kind 8 is a schedule
 * card's pin button icon: filled while the item is pinned.
 */
@Suppress("UNCHECKED_CAST")
class ComposableBlocks(private val payload: Any?, private val kind: Int) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        when (kind) {
            else -> {
                val pinned = (payload as PlanScheduleItem).pinned
                Icon(
                    if (pinned) Icons.Filled.PushPin else Icons.Outlined.PushPin,
                    contentDescription = if (pinned) "Unpin" else "Pin",
                    modifier = Modifier.size(20.dp),
                )
            }
        }
    }

    /** [changed] holds the enclosing lambda's bits, not the block's: the block compares its own inputs. */
    override fun invoke(composer: Composer, changed: Int) =
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
}
