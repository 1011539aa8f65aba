package app.theme

/** Sizes in dp shared by the compiled Java screens. */
object Dimensions {
    /** The padding at either side of a chip's label. */
    @JvmField val chipHorizontalPadding: Float = 12f
}
