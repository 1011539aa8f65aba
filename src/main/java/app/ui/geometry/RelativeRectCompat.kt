package app.ui.geometry

/**
 * The route builders' actions that capture nothing; [kind] 17 is the brain map's empty action
 * (a tap that the screen has no use for).
 */
class RelativeRectCompat(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
