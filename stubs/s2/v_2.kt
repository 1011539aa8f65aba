// Stands in for s2.v_2, R8's name for androidx.compose.ui.semantics.SemanticsProperties: the property keys that
// callers read, under R8's field names (L, the Error key, as its order in the class gives it).
@file:Suppress("ClassName")

package s2

import androidx.compose.ui.semantics.SemanticsProperties

object v_2 {
    @JvmField val L = SemanticsProperties.Error
}
