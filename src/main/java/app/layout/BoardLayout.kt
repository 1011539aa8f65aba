package app.layout

/** How the notebook board is laid out for a screen: compact phones get smaller type and margins. */
data class BoardLayout(val compact: Boolean) : ink.path.ArtifactStyle {
    override val marginDp: Float get() = if (compact) 12f else 24f
    override val lineTextSp: Float get() = if (compact) 15f else 18f
}

fun boardLayoutFor(screenWidthDp: Int, screenHeightDp: Int): BoardLayout =
    BoardLayout(compact = screenWidthDp < 600)
