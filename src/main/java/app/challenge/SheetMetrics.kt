package app.challenge

/**
 * Where the challenge sheet sits, in dp from the top: sheetY when fully open (below the top bar) and
 * scaffoldHeightDp, the phone screen's height, when closed.
 */
object SheetMetrics {
    @JvmField val sheetY: Float = 64f
    @JvmField val scaffoldHeightDp: Float = 740f
}
