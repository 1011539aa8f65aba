/*
 * Composable content lambda that draws ShowcaseComponents.ProgressHeader for data, using the
 * change bits to skip drawing when data is unchanged.
 */
package app.tutor.ui

import app.ui.showcase.ShowcaseComponents
import t0.b9_2
import androidx.compose.runtime.Composer

class ContentLambda : (b9_2, w0.m_2, Int) -> Unit {
    override fun invoke(data: b9_2, composer: w0.m_2, changed: Int) {
        var changed = changed

        // When bits 6 hold nothing yet, the composer is asked whether data changed, and the result
        // is recorded as 4 if it changed or 2 if it is the same.
        if ((changed and 6) == 0) {
            changed = changed or if ((composer as w0.q_2).changed(data)) 4 else 2
        }
        // Skip when nothing changed and the composer is skipping
        if ((changed and 19) == 18 && (composer as w0.q_2).skipping) {
            composer.skipToGroupEnd()
        } else {
            val mood = Mood.Neutral
            // Masking with 14 passes on only the bits that describe data.
            ShowcaseComponents.ProgressHeader(data, composer, changed and 14)
        }
    }
}
