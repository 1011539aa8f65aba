package app.lists

/** A lazy list's key by index: [selector] of the item at that index of [items] ([kind] tells the list apart). */
class IndexedKey(kind: Int, private val selector: Function1<*, *>, private val items: List<*>) : (Int) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any = (selector as (Any?) -> Any)(items[index])
}

/** A lazy list's content type by index: none, so that every row of [items] shares one type ([kind] tells the list apart). */
class IndexedContentType(kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index].let { null }
}
