package app.display

import app.layout.BoardLayout
import app.layout.boardLayoutFor

/** The session stage's layout for a screen of this size: the notebook board's (app.layout.boardLayoutFor). */
fun stageLayoutFor(screenWidthDp: Int, screenHeightDp: Int): BoardLayout = boardLayoutFor(screenWidthDp, screenHeightDp)
