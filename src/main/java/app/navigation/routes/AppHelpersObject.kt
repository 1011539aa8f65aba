package app.navigation.routes

import androidx.navigation.NavController

/** AppHelpers' members that their callers name qualified (AppHelpers.x). */
object AppHelpers {
    @JvmStatic
    fun applyFlagsAndCheck(recomposer: w0.q_2, flag: Boolean, index: Int, other: NavController): Boolean {
        if (flag) recomposer.endNode() else recomposer.endReplaceGroup()
        recomposer.startReplaceGroup(index)
        return recomposer.changedInstance(other)
    }
}
