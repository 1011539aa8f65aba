// Stands in for compose-foundation's internal text-classification host of the text context menu (the field's
// context, its kind and the TextClassifier session it opens), which has no public form; only the library creates
// it, so nothing in the app reaches these members.
package app.review.export

import android.content.Context
import android.view.textclassifier.TextClassifier

enum class FieldKind { EDIT_TEXT, TEXT_VIEW }

class ClassifierHost(val context: Context, val fieldKind: FieldKind) {
    var session: TextClassifier? = null
}
