/*
 * Fills a semantics receiver with a spoken description of one chapter, adding notes only when it
 * has a check or is pinned.
 */
package app.chapter

class ChapterSemantics(val index: Int, val chapter: Chapter, val detail: String, val pinned: Boolean) : ea.c_2 {
    override fun invoke(p1: kotlin.Any?): kotlin.Any? {
        val semantics = p1 as s2.z_2
        s2.x_2.h(semantics, 0)
        val desc = buildString {
            // index is zero-based, so index 0 reads as "Chapter 1".
            append("Chapter ").append(index + 1).append(": ").append(chapter.title)
            append(", ").append(detail)
            if (chapter.hasCheck) append(", has check")
            if (pinned) append(", pinned")
        }
        s2.x_2.d(desc, semantics)
        return Unit
    }
}
