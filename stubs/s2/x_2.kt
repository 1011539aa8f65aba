// Stands in for s2.x_2, R8's name for androidx.compose.ui.semantics.SemanticsPropertiesKt (the property setters, value
// before or after the receiver as R8 left them); hands on to the real setters. z_2 is SemanticsPropertyReceiver.
@file:Suppress("ClassName")

package s2

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

typealias z_2 = SemanticsPropertyReceiver

object x_2 {
    /** contentDescription = value */
    @JvmStatic fun d(value: String, receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = value
    }

    /** role = Role(value): the Role constants in their order (0 is Button) */
    @JvmStatic fun h(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver.role = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image,
            Role.DropdownList, Role.ValuePicker, Role.Carousel)[role]
    }
}
