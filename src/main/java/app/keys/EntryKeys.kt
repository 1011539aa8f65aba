package app.keys

import com.beltedex.shared.model.MemoryUnit

/** A lazy list's item key (ScreenContentBuilder kind 3): a memory unit's id, else the item's text. */
class EntryKeys(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = if (item is MemoryUnit) item.unitId else "$kind:$item"
}
