package app.progress2

import androidx.compose.runtime.Composer
import app.concept.ui.KnowledgeSpectrumCard
import app.progress.SpectrumDot
import app.session.ui.runComposable
import app.theme.AppTheme
import app.theme.BelteDexColors

/**
 * The knowledge spectrum of [dots] (SpectrumDot) with the one in [selected] chosen, as the first commit's
 * KnowledgeSpectrumCard draws it: each concept a dot on the plot, a tap handing it to [onSelect], and the chosen
 * dot's name, ability estimate and attempts under the plot.
 */
fun conceptDotDetail(dots: List<*>, selected: SpectrumDot?, onSelect: (SpectrumDot?) -> Unit, composer: Composer, changed: Int) =
    runComposable(composer, changed) {
        KnowledgeSpectrumCard(AppTheme.colorTokens.current as BelteDexColors, selected, dots.filterIsInstance<SpectrumDot>(), onSelect)
    }
