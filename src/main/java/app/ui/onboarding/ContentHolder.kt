package app.ui.onboarding

/** The session sheet's state (HIDDEN, PEEK, FULL) under the name the sheet's visibility thunk imports. */
typealias ContentHolder = app.chapter.ContentHolder
