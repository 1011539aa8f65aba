/*
 * Supplies the row-scoped labels for two plan buttons: cancelButton shows Cancel plan and
 * keepButton shows Keep plan.
 */
package app.billing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class PlanActionButton private constructor(private val kind: Int) {
  /**
   * Kind 0 yields Cancel plan and any other kind yields Keep plan.
   */
  val content: @Composable RowScope.() -> Unit = {
    when (kind) {
      0 -> Text("Cancel plan")
      else -> Text("Keep plan")
    }
  }

  companion object {
    @JvmField
    val cancelButton: PlanActionButton = PlanActionButton(0)

    @JvmField
    val keepButton: PlanActionButton = PlanActionButton(1)
  }
}
