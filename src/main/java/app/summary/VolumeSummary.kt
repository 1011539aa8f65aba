package app.summary

/** The progress dashboard's headline: how much was studied (a title line and its detail). */
data class VolumeSummary(@JvmField val headline: String = "", @JvmField val detail: String = "")
