package app.progress

/** The progress dashboard's load state: loading, or the load's error message. */
data class ProfileTab(@JvmField val loading: Boolean = false, @JvmField val error: String? = null)
