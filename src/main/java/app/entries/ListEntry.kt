package app.entries

/** One entry of a list (ActionDispatcher kind 6): its title and a quieter detail. */
data class ListEntry(val title: String, val detail: String = "")
