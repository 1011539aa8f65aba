/*
 * Describes the isCtrlPressed function of c2.c_2 as an unbound function reference by giving its
 * owner, name, JVM signature and flags to the superclass. The companion builds one instance when
 * the class initializes and keeps no reference to it.
 */
package app.ui2

/** Reference to the key-event ctrl check. */
class CtrlPressedFunction(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : kotlin.jvm.internal.q_2(receiver, owner, name, signature, flags) {
    companion object {
        init {
            CtrlPressedFunction(
                kotlin.jvm.internal.c_2.NO_RECEIVER,
                c2.c_2::class.java,
                "isCtrlPressed",
                "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z",
                1,
            )
        }
    }
}
