/*
 * Acts on a pair of mutable states in one of several ways, chosen by kind. Kind 0 fills a lazy
 * list with two voice rows and one chip per pending option. Kind 1 stores a Boolean and passes
 * pendingState with true to setBooleanState. Any other kind stores a String and clears
 * pendingState to null.
 */
package app.doubts.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.lists.ItemKeys
import app.voice.VoiceRowItem

class SelectionStateLambda(
    private val selectedState: MutableState<Any?>,
    private val pendingState: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val scope = value as LazyListScope
                scope.item { VoiceRowItem(selectedState, 1) }
                scope.item { VoiceRowItem(selectedState, 2) }
                // In kind 0, pendingState must hold a List, which is read once while the rows are
                // built.
                val options = pendingState.value as List<Any?>
                scope.items(options, key = ItemKeys(4)) { option ->
                    VoiceChipItem(option, selectedState, 0)
                }
            }

            1 -> {
                val checked = value as Boolean
                selectedState.value = checked
                setBooleanState(pendingState, true)
            }

            2 -> {
                val text = value as String
                selectedState.value = text
                pendingState.value = null
            }

            else -> {
                val text = value as String
                selectedState.value = text
                pendingState.value = null
            }
        }
    }
}
