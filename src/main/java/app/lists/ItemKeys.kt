package app.lists

import com.beltedex.shared.model.TutorVoice

/** A lazy list's item key (SelectionStateLambda kind 4, ScreenContentBuilder kind 5): a voice's id, else the item's text. */
class ItemKeys(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = if (item is TutorVoice) item.id else "$kind:$item"
}
