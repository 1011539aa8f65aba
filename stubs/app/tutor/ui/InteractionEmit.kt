// Stands in for MutableInteractionSource.emit under R8's name b, as the decompiled app.tutor.ui code calls it.
package app.tutor.ui

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

suspend fun MutableInteractionSource.b(interaction: Interaction) = emit(interaction)
