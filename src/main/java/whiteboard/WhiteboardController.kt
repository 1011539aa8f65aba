package whiteboard

/** The whiteboard's controller under the screens' name: the PelteTro that drives the whiteboard pane. */
typealias WhiteboardController = peltetro.model.PelteTro
