/*
 * Builds one composable chosen by kind. Kind 0 draws a payment-history line from a
 * PaymentHistoryItem and AppColors. Any other kind renders a PracticeScreenRenderer for a
 * ScreenState inside a block passed to t0.b6_2.a with surfaceStyle(). Because payload and extra
 * are untyped, the caller must pass the pair that matches kind.
 */
package app.billing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.components.StatusBadge
import app.ui.compose.PracticeScreenRenderer
import app.state.ScreenState
import app.theme.AppColors
import app.theme.surfaceStyle
import app.ui.BadgeTone
import com.beltedex.shared.model.PaymentHistoryItem

internal class PaymentHistoryRow(
  private val kind: Int,
  private val payload: Any,
  private val extra: Any,
) {
  val content: @Composable () -> Unit = {
    when (kind) {
      0 -> {
        // These casts throw ClassCastException if kind 0 is given anything other than a
        // PaymentHistoryItem and AppColors.
        val item: PaymentHistoryItem = payload as PaymentHistoryItem
        val colors: AppColors = extra as AppColors
        Row(
          modifier = Modifier,
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = k1.c_2.s,
        ) {
          Column(modifier = Modifier.weight(1f), horizontalAlignment = k1.c_2.u) {
            // A description made only of whitespace counts as blank, so it also shows Payment.
            val title: String = if (item.description.isBlank()) "Payment" else item.description
            Text(title, color = colors.primaryText, fontSize = 13.sp, fontWeight = z2.u_2.r)
            var date: String = item.date
            // Keeps the first ten characters. A 19-character value is cut to 10, and a shorter one
            // is shown whole.
            if (date.length >= 10) {
              date = date.substring(0, 10)
            }
            Text(date, color = colors.secondaryText, fontSize = 11.sp)
          }
          Column(modifier = Modifier, horizontalAlignment = k1.c_2.w) {
            // Formats the amount with two decimals in the default locale, so 12.5 shows as 12.50
            // after the currency code.
            Text(
              item.currency + " " + String.format("%.2f", *arrayOf<Any?>(item.amount)),
              color = colors.primaryText,
              fontSize = 13.sp,
              fontWeight = z2.u_2.r,
            )
            // A blank status shows a dash, but the tone test below reads the raw status, so a
            // blank status gets Neutral.
            val statusLabel: String = if (item.status.isBlank()) "—" else item.status
            StatusBadge(
              statusLabel,
              tone = if (item.status.equals("completed", ignoreCase = true) ||
                item.status.equals("success", ignoreCase = true) ||
                item.status.equals("paid", ignoreCase = true)
              ) BadgeTone.Success else BadgeTone.Neutral,
            )
          }
        }
      }
      else -> {
        t0.b6_2.a(null, surfaceStyle(), 0L, 0, null, {
          // The constant 28 and the casts to ScreenState and ea.c_2 are passed straight to
          // PracticeScreenRenderer.
          PracticeScreenRenderer(28, payload as ScreenState, extra as ea.c_2).invoke(currentComposer, 0)
        })
      }
    }
  }
}
