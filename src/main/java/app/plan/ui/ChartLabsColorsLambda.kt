package app.plan.ui

/** The schedule list's item content under the name that ScheduleLazyColumnLambda builds: DayScheduleContent (0 a week's day, 1 one of today's items). */
typealias ChartLabsColorsLambda = DayScheduleContent
