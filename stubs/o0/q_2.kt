// Stands in for foundation's internal text-toolbar classification (R8's o0.q_2), which has no public form; only the
// library creates it, so nothing in the app reaches this member: a classifies the text at the packed selection.
@file:Suppress("ClassName")

package o0

import android.view.textclassifier.TextClassifier

class q_2 {
    var text: CharSequence = ""
    var selection: Long = 0L

    companion object {
        @JvmStatic fun a(state: q_2, text: CharSequence, selection: Long, classifier: TextClassifier) {
            state.text = text
            state.selection = selection
        }
    }
}
