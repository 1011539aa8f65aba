/*
 * Renders one of three pieces of the ask UI, chosen by kind, and every piece reads and writes the
 * same MutableState objects the caller passes in. Kind 0 draws a question field with an Ask button
 * and two message lines. Kind 1 wraps a fresh kind-0 instance in a white card. Any other kind
 * draws a delete icon that opens a confirmation dialog. Asking and clearing hand the shared states
 * to launchAsk or launchClear on controller, so anything those calls write into them shows up here
 * on the next recomposition.
 */
package app.doubts.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.repo.BelteDexRepo
import app.theme.errorColor
import kotlinx.coroutines.CoroutineScope

/**
 * Content of the ask card (kind 0), the list item wrapping it (kind 1)
 * and the top bar actions (any other kind).
 */
class AskScreenContent(
  val controller: CoroutineScope,
  val navigator: BelteDexRepo,
  val query: MutableState<String>,
  val isBusy: MutableState<Boolean>,
  val errorMessage: MutableState<String>,
  val subtitle: MutableState<String?>,
  val kind: Int,
) {
  @Composable
  operator fun invoke(scope: Any) {
    // kind is a val, so one instance always renders the same branch; showing another piece takes
    // another instance.
    when (kind) {
      0 -> {
        Column(modifier = Modifier.padding(12.dp)) {
          Text("Ask a question across your documents", fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
          Spacer(modifier = Modifier.height(6.dp))
          TextField(
            value = query.value,
            onValueChange = { query.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Your question") },
            maxLines = 3,
          )
          Spacer(modifier = Modifier.height(8.dp))
          // The query is trimmed before it is sent, so "  why?  " goes out as "why?". The button
          // is disabled while isBusy is true or the query is blank, so "   " cannot be submitted.
          Button(
            onClick = { controller.launchAsk(navigator, query.value.trim(), isBusy, errorMessage, subtitle) },
            enabled = !isBusy.value && query.value.isNotBlank(),
          ) {
            Text(if (isBusy.value) "Asking…" else "Ask")
          }
          // The subtitle line appears only when subtitle is non-null and is drawn in the theme's
          // error color. The errorMessage text below it appears only when that text is non-blank.
          subtitle.value?.let { msg ->
            Spacer(modifier = Modifier.height(8.dp))
            Text(msg, color = errorColor(), fontSize = 12.sp)
          }
          if (errorMessage.value.isNotBlank()) {
            Spacer(modifier = Modifier.height(10.dp))
            Text(errorMessage.value, fontSize = 13.sp, lineHeight = 19.sp)
          }
        }
      }
      1 -> Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
      ) {
        // Passing the same state objects keeps the card in step with every other holder of them;
        // this is the card's ColumnScope, handed over as the scope argument.
        AskScreenContent(controller, navigator, query, isBusy, errorMessage, subtitle, 0)(this)
      }
      else -> {
        // remember ties the dialog flag to this place in the composition, so the flag survives
        // recomposition but starts false again if this branch leaves and re-enters composition.
        val showDialog = remember { mutableStateOf(false) }
        IconButton(onClick = { showDialog.value = true }) {
          Icon(Icons.Default.Delete, contentDescription = "Clear")
        }
        if (showDialog.value) {
          // Confirming closes the dialog before launching the clear, so the dialog does not stay
          // open while the clear runs; dismissing and Cancel only reset the flag.
          AlertDialog(
            onDismissRequest = { showDialog.value = false },
            confirmButton = {
              TextButton(
                onClick = {
                  showDialog.value = false
                  controller.launchClear(navigator, query, isBusy, errorMessage, subtitle)
                },
              ) {
                Text("Clear")
              }
            },
            dismissButton = {
              TextButton(onClick = { showDialog.value = false }) {
                Text("Cancel")
              }
            },
            title = { Text("Clear") },
            text = { Text("Clear the current question and answer?") },
          )
        }
      }
    }
  }
}
