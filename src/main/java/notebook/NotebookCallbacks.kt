package notebook

/** The whiteboard's beat transition, as WhiteboardPane takes it (ShowSegment hands in its BeatTransition). */
typealias NotebookCallbacks = scene.state.BeatTransition?
