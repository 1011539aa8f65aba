// Stands in for t0.z8_2, R8's merge of material3's snackbar callbacks over its SnackbarData: kind 1 is the action
// button's click (performAction), any other kind the dismiss (dismiss).
package t0

import androidx.compose.material3.SnackbarData

class z8_2(private val data: SnackbarData, private val kind: Int) : ea.a_2 {
    override fun invoke(): Any = if (kind == 1) data.performAction() else data.dismiss()
}
