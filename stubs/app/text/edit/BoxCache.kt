// Stands in for app.text.edit.BoxCache, compose ui-text's Android typeface dirty tracker: a link of the chain of
// typefaces still loading, holding the typeface that its result gave first (value).
package app.text.edit

import androidx.compose.runtime.State

class BoxCache(val result: State<Any>, val next: BoxCache?) {
    val value: Any = result.value
}
