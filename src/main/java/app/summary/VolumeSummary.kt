package app.summary

/** The progress dashboard's headline, a lead line and its detail: the first commit's app.progress.SpectrumHeadline. */
typealias VolumeSummary = app.progress.SpectrumHeadline
