package app.ui.compose

/** The competitions list's enter/register action: EnterCompetitionAction (variant 0 live, 1 upcoming). */
typealias CompetitionAction = EnterCompetitionAction
