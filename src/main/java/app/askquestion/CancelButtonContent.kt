/*
 * A button content lambda that ignores its ButtonScope. Unless recomposition can be skipped, it
 * passes the literal "Cancel" and the composer to the single call below.
 */
package app.askquestion

import kotlin.jvm.functions.Function3
import app.ui4.Text
import core.UnitValue
import layout.ButtonScope
import androidx.compose.runtime.Composer
object CancelButtonContent : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Any {
        arg0 as ButtonScope
        val composer = arg1 as Composer
        val changed = (arg2 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            t0.la_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
        }
        return UnitValue.INSTANCE
    }
}
