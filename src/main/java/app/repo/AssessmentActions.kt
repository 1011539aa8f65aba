package app.repo

/** The repository under the name the custom quiz's panel hands it on by (QuestionPanel). */
typealias AssessmentActions = BelteDexRepo
