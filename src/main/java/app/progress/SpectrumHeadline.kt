/*
 * Pairs a lead text with a detail text for a headline.
 */
package app.progress

data class SpectrumHeadline(
    val lead: String,
    val detail: String,
)
