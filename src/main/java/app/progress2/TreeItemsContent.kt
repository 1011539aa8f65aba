package app.progress2

import app.progress.FlatConcept
import app.progress.NextStepItem
import w0.m_2
import w0.q_2
import x.b_2

class TreeItemsContent(
    val items: List<*>,
    val content: Function3<*, *, *, Unit>,
    val kind: Int,
) : (b_2, Int, m_2, Int) -> Unit {

    override fun invoke(scope: b_2, index: Int, composer: m_2, changed: Int) {
        var dirty = changed
        // When the caller left the index bits (0x30) unset, ask the composer whether index
        // changed: 32 marks it changed, 16 unchanged.
        if ((dirty and 0x30) == 0) {
            dirty = dirty or (if ((composer as q_2).changed(index)) 32 else 16)
        }

        // Non-zero kind renders FlatConcept gap rows; zero renders NextStepItem recommendation
        // rows.
        if (kind != 0) {
            // nothing changed and the composer may skip: keep the previous content
            if ((dirty and 0x91) == 144 && (composer as q_2).skipping) {
                composer.skipToGroupEnd()
            } else {
                gapRow(items[index] as FlatConcept, content, composer, 0)
            }
        } else {
            // nothing changed and the composer may skip: keep the previous content
            if ((dirty and 0x91) == 144 && (composer as q_2).skipping) {
                composer.skipToGroupEnd()
            } else {
                // The row number is 1-based: index 0 shows as 1.
                recommendationRow(index + 1, items[index] as NextStepItem, content, composer, 0)
            }
        }
    }
}
