package app.player

/** The player bar's Bigger and Smaller: opens the sheet of [holder] to the full screen, or closes it back. */
class ProgressAction(val holder: ProgressIndicatorHolder, variant: Int) : () -> Unit {
    override fun invoke() {
        holder.open.value = !holder.open.value
    }
}
