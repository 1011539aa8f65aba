package app.assessment.ui

import androidx.compose.runtime.Composer
import app.plan.ui.PlanScheduleRows
import com.beltedex.shared.repository.PlanScheduleItem

/** A plan schedule item's row under the name ActionDispatcher kind 3 calls: PlanScheduleRows.ScheduleItemRow. */
fun ScheduleItemRow(item: PlanScheduleItem, onPin: () -> Unit, onSkip: () -> Unit, onComplete: () -> Unit, composer: Composer, changed: Int) =
    PlanScheduleRows.ScheduleItemRow(item, onPin, onSkip, onComplete, composer, changed)
