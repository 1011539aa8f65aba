/*
 * Turns a shared list of questions into a lazy list's rows, one full-width tappable card per
 * entry. Each call reads the current list from the state, and a tap passes the raw entry to
 * onClick.
 */
package app.questions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.repo.BelteDexRepo
import com.beltedex.shared.model.Doubt
import kotlinx.coroutines.CoroutineScope

/**
 * A lazy list's rows; kind 7 is the learner's questions (doubts): each a card with its title and
 * status, a tap hands the question on to onClick.
 */
class QuestionListContent(
    kind: Int,
    repo: BelteDexRepo,
    scope: CoroutineScope,
    private val onClick: (Any?) -> Unit,
    private val questions: MutableState<List<*>>,
) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        // The list is read once, so the row count and each row's entry come from the same list.
        val items = questions.value
        list.items(items.size) { i ->
            val q = items[i]
            Card(Modifier.fillMaxWidth().clickable { onClick(q) }) {
                Column(Modifier.padding(14.dp)) {
                    // The heading is a Doubt's title, or its question text when the title is blank
                    // (title "  " with question "What is x?" shows "What is x?"), or else the
                    // entry's toString.
                    Text((q as? Doubt)?.title?.ifBlank { null } ?: (q as? Doubt)?.question ?: q.toString(), fontWeight = FontWeight.SemiBold)
                    (q as? Doubt)?.let { Text(it.status, fontSize = 12.sp) }
                }
            }
        }
    }
}
