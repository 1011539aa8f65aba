package model

/** The session sheet's state (HIDDEN, PEEK, FULL) under the name the challenge sheet's tasks use for its anchors. */
typealias SheetAnchor = app.chapter.ContentHolder
