package actions

/** A click that runs the callback it wraps (the voice bar's end-session button). */
class CallbackAction(val callback: () -> Unit, kind: Int) : () -> Unit {
    /** A chip's click: hands the chip's [code] to [onSelect] (the settings' option pickers, kinds 4 and 5). */
    constructor(onSelect: (String) -> Unit, code: String, kind: Int) : this({ onSelect(code) }, kind)

    override fun invoke() = callback()
}
