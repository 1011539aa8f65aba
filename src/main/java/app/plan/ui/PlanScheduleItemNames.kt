package app.plan.ui

import com.beltedex.shared.repository.PlanScheduleItem

/** The item's kind ("item_kind"), under the name the schedule card reads. */
internal val PlanScheduleItem.itemKind: String get() = kind
