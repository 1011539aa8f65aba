package app.dashboard

import androidx.compose.runtime.Composer

// The student-model inspector's three tabs' texts under the names that ScreenContentLambda (kind 0) reads: the
// Overview, Concepts and Events holders (ScreenRegistry).
internal val DashboardComposables.firstOptionLabel: e1.h_2 get() = ScreenRegistry.overviewItem
internal val DashboardComposables.secondOptionLabel: e1.h_2 get() = ScreenRegistry.conceptsItem
internal val DashboardComposables.thirdOptionLabel: e1.h_2 get() = ScreenRegistry.eventsItem

/** Composer.shouldExecute with its two arguments in the order that ScreenContentLambda gives them. */
internal fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)
