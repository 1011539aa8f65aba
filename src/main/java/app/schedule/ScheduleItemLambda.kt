package app.schedule

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A lazy list's row by index (the review list's kind 4): the [items] entry at that index as text. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ScheduleItemLambda(kind: Int, footer: (LazyListScope) -> Unit, items: List<*>): @Composable LazyItemScope.(Int) -> Unit =
    { index -> Text(items[index].toString(), Modifier.fillMaxWidth().padding(vertical = 6.dp)) }
