package app.challenge2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Shared button row content labelled "Start"; it holds no state.
 */
internal object StartButton {
  val content: @Composable RowScope.() -> Unit = {
    Text("Start", fontWeight = z2.u_2.r)
  }

  /** The label as ChallengeComposables.otherLambda's block, which the runtime calls with its row. */
  @Composable operator fun invoke(row: RowScope) = content(row)
}
