// Compose's TextLayoutResult under the name that the copied text-field lambdas (app.ui2) use; its
// input (app.ui2) is the real layoutInput.
package textlayout

import androidx.compose.ui.text.TextLayoutResult

typealias LayoutResult = TextLayoutResult
