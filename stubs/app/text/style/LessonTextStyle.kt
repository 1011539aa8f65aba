// Stands in for app.text.style.LessonTextStyle, compose ui-text's Android paragraph intrinsics (desktop Compose has
// none): the font family resolver that resolves its typefaces, and the chain of typefaces still loading (cache).
package app.text.style

import app.text.edit.BoxCache

class LessonTextStyle(val resolver: Any, var cache: BoxCache? = null)
