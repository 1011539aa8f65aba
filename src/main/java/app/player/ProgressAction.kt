package app.player

/** The player bar's progress button: opens or closes the progress indicator of [holder]. */
class ProgressAction(val holder: ProgressIndicatorHolder, variant: Int) : () -> Unit {
    override fun invoke() {
        holder.open.value = !holder.open.value
    }
}
