package app.progress2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.progress.SpectrumDot
import app.session.ui.runComposable

/**
 * The knowledge spectrum's dots as a chip per concept in [dots] (SpectrumDot), the one in [selected] chosen; a tap
 * hands the dot to [onSelect] (the chosen one again hands null), and the chosen dot's detail shows under the row:
 * its name, its ability estimate and how many answers it rests on.
 */
@OptIn(ExperimentalLayoutApi::class)
fun conceptDotDetail(dots: List<*>, selected: SpectrumDot?, onSelect: (SpectrumDot?) -> Unit, composer: Composer, changed: Int) =
    runComposable(composer, changed) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                dots.filterIsInstance<SpectrumDot>().forEach { dot ->
                    FilterChip(dot == selected, { onSelect(if (dot == selected) null else dot) }, { Text(dot.name) })
                }
            }
            selected?.let { dot ->
                Text(dot.name)
                Text("Estimate " + (dot.theta?.let { String.format("%.2f", it) } ?: "—") + " · " + dot.nObs + " answers")
            }
        }
    }
