// Stands in for m8.m_2, an R8 holder that the census leaves unidentified: the legend item
// (AssessmentScreens.LegendItem) reads its field a as a RoundedCornerShape and draws nothing with it.
package m8

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape

object m_2 {
    @JvmField val a: RoundedCornerShape = CircleShape
}
