package app.ui.session

/** The session sheet's state (HIDDEN, PEEK, FULL) under the name the voice check reads it by. */
typealias SessionVisibility = app.chapter.ContentHolder
