// Stands in for the semantics.* names under which the decompiled code reads androidx.compose.ui.semantics:
// the receiver and progress-range types are the real ones; SemanticsProperties hands each setter on to the
// real semantics property.
package semantics

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick as realOnClick
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.role

typealias SemanticsScope = SemanticsPropertyReceiver
typealias ProgressState = ProgressBarRangeInfo

object SemanticsProperties {
    /** role = the Role whose packed value is [role] (0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image). */
    fun setRole(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver.role = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image)[role]
    }

    fun setContentDescription(description: String, receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = description
    }

    /** onClick(label): the action runs and the click counts as handled. */
    fun onClick(receiver: SemanticsPropertyReceiver, label: String, action: () -> Any?) {
        receiver.realOnClick(label) { action(); true }
    }

    fun setProgress(receiver: SemanticsPropertyReceiver, progress: ProgressBarRangeInfo) {
        receiver.progressBarRangeInfo = progress
    }
}
