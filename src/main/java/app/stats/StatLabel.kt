package app.stats

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.session.ui.runComposable

/** A stat under its label (ActionDispatcher kind 8): "value/total label", the total left out when absent, a dash for no value. */
fun StatLabel(value: Int?, total: Int?, label: String, modifier: Modifier, composer: Composer, changed: Int) =
    runComposable(composer, changed) {
        val shown = when {
            value == null -> "—"
            total == null -> "$value"
            else -> "$value/$total"
        }
        Text("$shown $label", modifier, style = MaterialTheme.typography.bodyMedium)
    }
