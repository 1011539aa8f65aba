// Stands in for app.ui4.PracticeState/PracticeStateInput as the decompiled export lambda builds them: javap
// shows it is material3's SheetState being restored from its saved SheetValue (SheetState's Saver). The input
// is the saved SheetValue, seen as the enum it is, and PracticeState hands the thresholds, the value and the
// value-change check on to the real SheetState (typed loosely, so that callers need not opt in to material3's
// experimental sheet API).
package app.ui4

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue

typealias PracticeStateInput = Enum<*>

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
fun PracticeState(
    skipPartiallyExpanded: Boolean,
    positionalThreshold: Function0<*>,
    velocityThreshold: Function0<*>,
    initialValue: Enum<*>,
    confirmValueChange: Function1<*, *>,
): Any = SheetState(
    skipPartiallyExpanded,
    positionalThreshold as () -> Float,
    velocityThreshold as () -> Float,
    initialValue as SheetValue,
    confirmValueChange as (SheetValue) -> Boolean,
)
