/*
 * Picks the submit button's content from the `isEvaluating` flag of an `ExplainItBack` state. The
 * state is captured when the lambda is built, so a new lambda is needed when the flag changes.
 */
package app.calsalia.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.beltedex.shared.store.CalsaLiaStore

/** "Submit" button; shows a spinner while the answer is being evaluated. */
internal fun SubmitButtonContent(state: CalsaLiaStore.FlipState.ExplainItBack): @Composable RowScope.() -> Unit = {
    if (state.isEvaluating) {
        // While evaluating, a 20dp spinner with a 2dp stroke replaces the text.
        CircularProgressIndicator(Modifier.size(20.dp), color = Color.e, strokeWidth = 2.dp)
    } else {
        // Without `isEvaluating`, shows the same text and weight as `SubmitButton`, but at the
        // default font size.
        Text("Submit", fontWeight = FontWeight.r)
    }
}
