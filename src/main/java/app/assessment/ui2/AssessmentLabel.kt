/*
 * Renders a label whose colour follows a shared selection: white while the state's current index
 * equals expectedIndex, and the theme's secondary text colour otherwise.
 */
package app.assessment.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.theme.ThemeColors

/** Label text that turns white while its index is the selected one. */
@Composable
fun AssessmentLabel(
    text: String,
    expectedIndex: Int?,
    selectedIndexState: MutableState<Int?>,
    variant: Int
) {
  when (variant) {
    0 -> {
      // A null expectedIndex also equals a null selection, so a label with no index shows white
      // while nothing is selected.
      val color =
          if (selectedIndexState.value == expectedIndex) Color.White
                      else ThemeColors.getTextSecondary()
      Text(
        text = text,
        color = color,
      )
    }
    else -> {
      val color =
            if (selectedIndexState.value == expectedIndex) Color.White
              else ThemeColors.getTextSecondary()
      Text(
        text = text,
                  color = color,
              )
    }
  }
}
