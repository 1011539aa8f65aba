package actions

/** A click that runs the callback it wraps (the voice bar's end-session button). */
class CallbackAction(val callback: () -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() = callback()
}
