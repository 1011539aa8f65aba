package ink.path

/** The notebook page's drawing scale as renderNotebook takes it: its margins and its lines' type size (the board layout has them). */
interface ArtifactStyle {
    val marginDp: Float
    val lineTextSp: Float
}
