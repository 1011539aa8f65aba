/*
 * Adds one card per item of a fixed list to the lazy list it is invoked with, showing an
 * assignment's title, status and due date.
 */
package app.lists

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Card
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltedex.shared.model.Assignment

/** A lazy list's rows; kind 2 are assignments: each its title, and its status and due date. */
class ListContent(kind: Int, private val items: List<*>) : ea.c_2 {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as LazyListScope
        scope.items(items.size) { i ->
            val a = items[i]
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(12.dp)) {
                    // Other items show only their text; an assignment's second line joins
                    // whichever of status and "due <date>" are present with " · ", so that line is
                    // empty when both are missing.
                    Text((a as? Assignment)?.title ?: a.toString())
                    (a as? Assignment)?.let { Text(listOfNotNull(it.status, it.dueDate?.let { d -> "due $d" }).joinToString(" · "), fontSize = 12.sp) }
                }
            }
        }
        return Unit
    }
}
