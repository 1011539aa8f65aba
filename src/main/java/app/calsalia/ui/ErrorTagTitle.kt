/*
 * Draws the error tag of a mistake reveal as one line of text in the primary text color, after
 * turning the raw tag into a title with only its first letter in upper case; MistakeRevealCard
 * uses it as the label of its error chip.
 */
package app.calsalia.ui

import app.theme.ThemeColors
import com.beltedex.shared.store.CalsaLiaStore
import java.util.Locale

class ErrorTagTitle(
    val reveal: CalsaLiaStore.FlipState.MistakeReveal,
) : Function2<w0.m_2, Int, Unit> {
    override fun invoke(
        composer: w0.m_2,
        flags: Int,
    ) {
        // The body runs unless the low two bits of flags equal 2 and the composer reports that it
        // is skipping.
        if ((flags and 3) == 2 && (composer as w0.q_2).skipping) {
            composer.skipToGroupEnd()
        } else {
            // Turns a tag such as SOME_TAG into "Some tag"
            val readableTag = ma.x_2.G0(
                reveal.errorTag,
                '_',
                ' ',
            )
            // Locale.ROOT keeps case mapping the same on every device locale; for example "WRONG
            // SIGN" becomes "wrong sign" and then "Wrong sign".
            val lowered = readableTag.lowercase(Locale.ROOT)
            // An empty tag is returned as is, because substring(0, 1) would throw on it.
            val title = if (lowered.length > 0) {
                val firstLetter = lowered.substring(0, 1)
                val upperFirstLetter = firstLetter.uppercase(Locale.ROOT)
                upperFirstLetter + lowered.substring(1)
            } else {
                lowered
            }
            t0.la_2.b(
                title,
                null,
                ThemeColors.primaryText(composer),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                (0 shl 15) or 0,
                0,
                262138,
            )
        }
    }
}
