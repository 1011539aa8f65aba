package app.learn

/** What the learner does to one memory unit of the brain map; [value] is the wire form. */
enum class MemoryUnitAction(val value: String) {
    Hide("hide"),
    Unhide("unhide"),
    MarkIncorrect("mark_incorrect"),
    Delete("delete"),
}
