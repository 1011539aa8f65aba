/*
 * Composable content with two modes chosen by mode. Mode 0 draws value as text, and any other mode
 * reads p1 as a list and, for the entry at index value, calls t0.n3_2.b's a with a modifier built
 * from that entry. Only mode 0 checks the composer's skip request before drawing.
 */
package app.tutor.ui2

class BadgeCountContent(
    private val value: Int,
    private val mode: Int,
) : (Any?, w0.m_2, Int) -> Unit {
    override fun invoke(
        p1: Any?,
        p2: w0.m_2,
        p3: Int,
    ) {
        when (mode) {
            0 -> {
                // Skip when the composer reports that nothing changed.
                if ((p3 and 0x11) == 16 && (p2 as w0.q_2).skipping) {
                    (p2 as w0.q_2).skipToGroupEnd()
                } else {
                    // The text is the decimal form of value, so 12 is drawn as "12"; the trailing
                    // integers are passed to t0.la_2.b unchanged.
                    t0.la_2.b(
                        value.toString(), null, 0L, f2.f_2.T(9), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, p2, 24576, 0, 262126,
                    )
                }
            }
            else -> {
                val tabs = p1 as List<*>
                val size = tabs.size
                val index = value
                // An index at or past the end of the list draws nothing. For example, with 3 tabs
                // and value 3, only an empty replace group with its own key is emitted.
                if (index < size) {
                    val composer = p2 as w0.q_2
                    composer.startReplaceGroup(436390614)
                    val defaults = t0.n3_2.b
                    val tab = tabs[index] as t0.aa_2
                    val offset = b8.l_2(tab, 27)
                    defaults.a(k1.a_2.a(k1.o_2.a, offset), 0.0f, 0L, composer, 3072, 6)
                    composer.endReplaceGroup()
                } else {
                    val composer = p2 as w0.q_2
                    composer.startReplaceGroup(436548218)
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
