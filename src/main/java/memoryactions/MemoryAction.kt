package memoryactions

/** The memory sheet's actions (hide/unhide, mark as incorrect, delete) under the name ComposableContent uses. */
typealias MemoryAction = app.vallavik.ui.DeferredAction
