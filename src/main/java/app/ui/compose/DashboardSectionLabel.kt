package app.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/** A section's label line, as the answer banner titles its verdict and count ("Correct — 3 / 5"). */
@Composable
fun DashboardSection(label: String) {
    Text(label, modifier = Modifier.padding(bottom = 4.dp), color = AppColors.current.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
}
