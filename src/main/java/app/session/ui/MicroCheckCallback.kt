package app.session.ui

import com.beltedex.shared.voice.SnapshotMicroCheck

/**
 * Binds a [SnapshotMicroCheck] to a micro-check callback: the returned lambda forwards its two
 * arguments to [callback], preceded by the check's id.
 */
object MicroCheckCallback {
    /**
     * checkId is read from snap each time the returned lambda runs, not when the lambda is
     * created.
     */
    fun microCheckOptionClick(
        callback: (checkId: String, conceptId: String, option: String?) -> Unit,
        snap: SnapshotMicroCheck,
    ): (conceptId: String, option: String?) -> Unit = { conceptId, option ->
        callback(snap.checkId, conceptId, option)
    }
}
