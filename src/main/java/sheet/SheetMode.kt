package sheet

/** The session sheet's state (HIDDEN, PEEK, FULL) under the name the progress callbacks import. */
typealias SheetMode = app.chapter.ContentHolder
