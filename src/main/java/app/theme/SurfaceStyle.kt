package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The colour of a bar or panel that stands on the screen's surface (app.billing.PaymentHistoryRow's bottom bar). */
@Composable
fun surfaceStyle(): Color = AppColors.current.surface
