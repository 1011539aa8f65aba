@file:Suppress("ClassName")

package coil.decode

import android.content.Context
import android.widget.Toast

/**
 * The settings list's info rows (R8 merged these app lambdas into this package): kind 2 "Help & Support" and kind 3
 * "About" tell their content in a toast, as the app ships no help pages.
 */
class b_2(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val text = if (kind == 2) "Help & Support: FAQ, contact us" else "BelteDex, version 1.12.0"
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
