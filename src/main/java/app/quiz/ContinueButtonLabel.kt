package app.quiz

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/** The label of the graded card's continue button. */
@Composable
fun ContinueButtonLabel() {
    Text("Continue", fontWeight = FontWeight.SemiBold)
}
