/*
 * Bundles a text, its offset mapping and the platform classification as one value with structural
 * equality.
 */
package app.review.export

import android.view.textclassifier.TextClassification
import text.OffsetMapper

data class TextClassificationResult(
    val text: CharSequence,
    val selection: OffsetMapper,
    val textClassification: TextClassification,
)
