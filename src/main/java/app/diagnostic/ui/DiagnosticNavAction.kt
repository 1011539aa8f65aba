package app.diagnostic.ui

/** The diagnostic route's "see projection" action (variant 1, to the score predictor) is DeferredDiagnosticAction's. */
typealias DiagnosticNavAction = DeferredDiagnosticAction
