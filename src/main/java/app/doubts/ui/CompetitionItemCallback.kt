package app.doubts.ui

/** A library document's tap (OnboardingStepContent's kind 1): ClickAction's kind 1, which opens its file. */
typealias CompetitionItemCallback = ClickAction
