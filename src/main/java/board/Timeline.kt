package board

/** The whiteboard's timeline of beats: the scene script (PelteTro), as WhiteboardCallbacks names it too. */
typealias Timeline = peltetro.model.PelteTro
