/*
 * The fixed "All" and "Unfiled" texts, each kept as one shared composable slot.
 */
package app.filters.chips

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The folder filter chips' labels. */
object FolderChipLabels {
    val all: @Composable () -> Unit = { Text("All") }
    val unfiled: @Composable () -> Unit = { Text("Unfiled") }
}
