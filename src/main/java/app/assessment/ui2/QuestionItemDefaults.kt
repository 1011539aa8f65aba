package app.assessment.ui2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The question grid cell's shape, with the 10 dp corners that QuestionListItem clips and borders it with. */
object QuestionItemDefaults {
    val shape = RoundedCornerShape(10.dp)
}
