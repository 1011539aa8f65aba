package app.plan.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.beltedex.shared.repository.PlanScheduleItem

/** A schedule item's row, in the compiled form that the day lists call with their composer. */
object PlanScheduleRows {
    /** The item's card; its buttons pin, skip and complete the item. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun ScheduleItemRow(item: PlanScheduleItem, onPin: () -> Unit, onSkip: () -> Unit, onComplete: () -> Unit, composer: Composer, changed: Int) {
        val row: @Composable () -> Unit = {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = AppColors.current.card),
            ) {
                ScheduleItemCardContent(item.id.toLong(), item, onPin, onSkip, onComplete).invoke(this, currentComposer, 0)
            }
        }
        (row as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }
}

/** The schedule list's item content under the name that ScheduleLazyColumnLambda builds: DayScheduleContent (0 a week's day, 1 one of today's items). */
typealias ChartLabsColorsLambda = DayScheduleContent
