package app.chapter

/** Fixed colours of the chapter's session indicators, packed as ARGB longs as their draw code takes them. */
object ChapterColors {
    /** The pause indicator's dots: a warm grey that reads on light and dark surfaces. */
    const val dot: Long = 0xFF8A8478L
}
