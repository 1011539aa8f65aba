package board

/** The whiteboard's scene script, as WhiteboardPane takes it (ShowSegment hands in its PelteTro). */
typealias WhiteboardCallbacks = peltetro.model.PelteTro?
