// Stands in for shape.CornerShape, the readable name that the practice screens' decompiled lambdas give the corner shape
// that each screen's file holds (androidx.compose.foundation.shape.RoundedCornerShape); the real shape is `shape`.
package shape

import androidx.compose.foundation.shape.RoundedCornerShape

class CornerShape(@JvmField val shape: RoundedCornerShape)
