package lifecycle.extras

/**
 * A [CreationExtras] implementation that starts with a copy of the given extras.
 *
 * @param initialExtras extras copied into this instance
 */
internal class MutableCreationExtras(initialExtras: CreationExtras) : CreationExtras() {
    constructor() : this(Empty)

    init {
        // Entries are copied once here; later changes to initialExtras do not show up in this
        // instance.
        extras += initialExtras.extras
    }
}
