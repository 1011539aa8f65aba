package app.review

import com.beltedex.shared.store.SessionStore

object SessionScreens {
    /** The live session's store while a session screen holds one; the lesson service ends it from its notification. */
    @JvmField
    @Volatile
    var sessionStore: SessionStore? = null
}
