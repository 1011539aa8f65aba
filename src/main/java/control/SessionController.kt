package control

/** The session card's layout for the screen it is on: ShowSegment's windowSizeClass, the notebook board's layout. */
typealias SessionController = app.layout.BoardLayout
