package canvas

/** The whiteboard canvas's beat handler under the screens' name: the BeatTransition that the whiteboard pane takes. */
typealias CanvasHandler = scene.state.BeatTransition
