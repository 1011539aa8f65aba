package chapter

import app.chapter.ContentHolder

/**
 * How much of a micro check the lesson's sheet shows: none of it, or the whole card. It is the
 * session sheet's state (app.chapter.ContentHolder implements it); its constants are that enum's.
 */
interface CheckVisibility {
    companion object {
        @JvmField val HIDDEN = ContentHolder.HIDDEN
        @JvmField val FULL = ContentHolder.FULL
    }
}
