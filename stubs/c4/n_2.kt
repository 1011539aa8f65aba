// Stands in for c4.n_2 = androidx.compose.ui.text.font.AndroidFontLoader (Android-only): the platform font
// loader of a context. The desktop resolver (z2.m_2) loads the fonts itself; this keeps the context it was given.
package c4

import android.content.Context

class n_2(val context: Context, val kind: Int)
