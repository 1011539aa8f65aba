package app.doubts.ui

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.beltedex.shared.model.TutorVoice

/** A voice option's chip (SelectionStateLambda, kind 0): selected while [selectedState] holds it; a tap selects it. */
@Composable
fun VoiceChipItem(option: Any?, selectedState: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Int) {
    val key = if (option is TutorVoice) option.id else option
    FilterChip(
        selected = selectedState.value == key,
        onClick = { selectedState.value = key },
        label = { Text(if (option is TutorVoice) option.displayName.ifBlank { option.id } else option.toString()) },
    )
}

/** Sets a flag held in an untyped state (SelectionStateLambda, kind 1). */
internal fun setBooleanState(state: MutableState<Any?>, value: Boolean) {
    state.value = value
}
