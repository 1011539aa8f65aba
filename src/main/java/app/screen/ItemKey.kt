package app.screen

/** A lazy list's item key (a voice's id) under the name the voice list uses: app.lists.ItemKeys. */
typealias ItemKeys = app.lists.ItemKeys
