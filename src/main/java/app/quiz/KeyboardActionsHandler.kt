/*
 * A single callable that does one of two jobs chosen by mode, keeping its arguments in untyped
 * fields and casting them back on every call. Modes 0 and 1 pass the enabled flag, an action, a
 * two-argument callback and three mutable values to Shared.handleKeyboardAction. Any other mode
 * takes layout coordinates as the event, records them on the field state, updates toolbar and
 * handle visibility, and sends the new layout to the platform input session. What each field holds
 * depends on which constructor ran, so the mode has to match that constructor or the casts fail.
 */
package app.quiz

import app.common.Shared
import app.tutor.ui2.CallbackAdapter
import app.layout.Coordinates
import app.platform.WindowStatus
import app.platform.WindowStatusImpl
import app.runtime.MutableValue
import app.selection.SelectionController
import app.text.TextRanges
import app.textfield.FieldHelpers
import app.textfield.FieldState
import app.textfield.HandleMode
import app.textinput.EditValue
import app.textinput.OffsetTranslator
import app.util.CommonUtils
import app.util.SelectionUtils

class KeyboardActionsHandler : (Any?) -> Unit {
    val mode: Int
    val fieldState: Any
    val enabled: Boolean
    val focusState: Any
    val layoutState: Any
    val selectionState: Any
    val textStyle: Any

    constructor(
        fieldState: FieldState,
        enabled: Boolean,
        focusState: WindowStatus,
        layoutState: SelectionController,
        selectionState: EditValue,
        textStyle: OffsetTranslator,
    ) {
        // The mode is fixed to 2, so invoke always takes the coordinates branch, which casts the
        // fields back to exactly these parameter types.
        this.mode = 2
        this.fieldState = fieldState
        this.enabled = enabled
        this.focusState = focusState
        this.layoutState = layoutState
        this.selectionState = selectionState
        this.textStyle = textStyle
    }

    constructor(
        enabled: Boolean,
        fieldState: () -> Unit,
        focusState: (Any?, Any?) -> Unit,
        layoutState: MutableValue<Any?>,
        selectionState: MutableValue<Any?>,
        textStyle: MutableValue<Any?>,
        mode: Int,
    ) {
        // The caller picks the mode. For 0 or 1 the fields must hold the function and MutableValue
        // types that invoke casts them to, or the call throws ClassCastException.
        this.mode = mode
        this.enabled = enabled
        this.fieldState = fieldState
        this.focusState = focusState
        this.layoutState = layoutState
        this.selectionState = selectionState
        this.textStyle = textStyle
    }

    override fun invoke(event: Any?) {
        // modes 0 and 1 run a keyboard action, any other mode handles a new layout position of the field
        when (mode) {
            0, 1 -> {
                val action = fieldState as () -> Unit
                val soundResId = focusState as (Any?, Any?) -> Unit
                val label = layoutState as MutableValue<Any?>
                val value = selectionState as MutableValue<Any?>
                val assessmentIndex = textStyle as MutableValue<Any?>
                Shared.handleKeyboardAction(enabled, action, soundResId, label, value, assessmentIndex)
            }

            else -> {
                val tfds = fieldState as FieldState
                val onCopy = tfds.cursorHandleVisible
                // The cast is to WindowStatusImpl, which is narrower than the WindowStatus the
                // constructor accepts, so any other implementation fails here.
                val onClear = focusState as WindowStatusImpl
                val onStart = layoutState as SelectionController
                val onStop = selectionState as EditValue
                val onReset = textStyle as OffsetTranslator

                val coordinates = event as Coordinates
                // The coordinates are recorded before the enabled check, so a disabled field still
                // tracks its position. When the layout holder is null, only the field state is
                // updated.
                tfds.coordinates = coordinates
                tfds.layoutHolder()?.innerCoordinates = coordinates

                if (enabled) {
                    if (tfds.handleMode() == HandleMode.Selection) {
                        // The toolbar is shown only while the field state wants it and the window
                        // is focused; in every other case it is hidden.
                        if ((tfds.toolbarVisible.value as Boolean) && (onClear.focused.value as Boolean)) {
                            onStart.showToolbar()
                        } else {
                            onStart.hideToolbar()
                        }
                        tfds.startHandleVisible.value = SelectionUtils.isHandleVisible(onStart, true)
                        tfds.endHandleVisible.value = SelectionUtils.isHandleVisible(onStart, false)
                        // In selection mode the cursor handle is visible exactly when the
                        // selection is collapsed.
                        onCopy.value = TextRanges.isCollapsed(onStop.selection)
                    } else if (tfds.handleMode() == HandleMode.Cursor) {
                        onCopy.value = SelectionUtils.isHandleVisible(onStart, true)
                    }
                    // Runs whatever the handle mode is, after the visibility updates.
                    FieldHelpers.notifyFocusedArea(tfds, onStop, onReset)

                    val delegate = tfds.layoutHolder()
                    if (delegate != null) {
                        val clipboard = tfds.inputSession
                        // The layout is pushed to the platform only when an input session exists
                        // and the field has focus.
                        if (clipboard != null && tfds.hasFocus()) {
                            val state = delegate.innerCoordinates
                            if (state != null && state.isAttached()) {
                                val startStcOffset = delegate.outerCoordinates
                                if (startStcOffset != null) {
                                    val endStcOffset = delegate.layout
                                    val sentenceBoundaries = CallbackAdapter(state, 1)
                                    val wordBoundaries = CommonUtils.rootBounds(state)
                                    val text = state.boundsIn(startStcOffset, false)
                                    // The session must still be the current one of its input
                                    // service, so a stale session never receives layout updates.
                                    if (clipboard.inputService.currentSession.get() == clipboard) {
                                        clipboard.platformInput.updateLayout(onStop, onReset, endStcOffset, sentenceBoundaries, wordBoundaries, text)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
