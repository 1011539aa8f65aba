package app.vallavik.ui

/** A lazy list's key by index under the name the voice list uses: app.lists.IndexedKey. */
typealias IndexedKeys = app.lists.IndexedKey
