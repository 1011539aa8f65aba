package ui

/** What a results screen shows of its subject: the title its header and empty message name. */
class ScreenModel(val title: String)
