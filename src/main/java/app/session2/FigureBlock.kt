package app.session2

/** A figure of the review's printed notes: the image at [url], with [caption] under it when there is one. */
data class FigureBlock(val url: String, val caption: String?) : ReviewItem
